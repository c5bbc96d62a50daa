/*
 * Holds one month's day cells. firstPriceItem throws if the month has no DayPriceItem.
 */
package calendar.args

data class MonthItem(
    val index: Int,
    val days: List<DayItem>,
) {
    val firstPriceItem get() = days.first { it is DayPriceItem } as DayPriceItem
}
