/*
 * Non-price legend rows; only Selected carries data, its seat initials.
 */
package app.seatmap.legend

internal sealed interface LegendItem {
    object Unselected : LegendItem

    object Unavailable : LegendItem

    class Selected(val initials: String) : LegendItem
}
