/*
 * Declares a single read-only string id for implementers to expose.
 */
package app.ads.host

interface Identifiable {
    val id: String
}
