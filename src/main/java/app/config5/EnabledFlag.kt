/*
 * Declares one read-only boolean for types that can report being enabled.
 */
package app.config5

interface EnabledFlag {
    val enabled: Boolean
}
