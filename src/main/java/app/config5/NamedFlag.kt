/*
 * Pairs a locked flag with an optional label that may be null.
 */
package app.config5

interface NamedFlag {
    val locked: Boolean
    val label: String?
}
