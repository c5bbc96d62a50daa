/*
 * Anything exposing an optional string identifier.
 */
package subscriptions.api

interface Identified {
    val id: String?
}
