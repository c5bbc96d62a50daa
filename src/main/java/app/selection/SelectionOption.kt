/*
 * Contract for an option carrying a title and an availability flag.
 */
package app.selection

interface SelectionOption {
    public val isAvailable: Boolean
    public val title: String
}
