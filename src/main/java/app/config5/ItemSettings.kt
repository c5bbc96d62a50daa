/*
 * Declares an enabled flag, a string item list and a recency flag.
 */
package app.config5

interface ItemSettings {
    val enabled: Boolean
    val items: List<String>
    val isRecent: Boolean
}
