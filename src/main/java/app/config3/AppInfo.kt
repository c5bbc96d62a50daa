/*
 * Pairs a title with a string value, compared by value as a data class.
 */
package app.config3

data class AppInfo(
    val title: String,
    val value: String,
)
