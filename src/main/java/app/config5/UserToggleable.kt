/*
 * Exposes one read-only flag that implementers must supply.
 */
package app.config5

interface UserToggleable {
    val enabledByUser: Boolean
}
