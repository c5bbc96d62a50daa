package app.tabs

/**
 * Value object таба.
 */
internal class TabItem(
    val title: Int,
    val normalIcon: Int,
    val activeIcon: Int
)
