/*
 * Requires implementers to supply one non-null title string.
 */
package app.config5

interface TitledItem {
    val title: String
}
