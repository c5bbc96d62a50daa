/*
 * A calendar cell that carries only its position and an offset, with no date or price.
 */
package calendar.args

data class DayOffsetItem(
    override val index: Int,
    override val monthIndex: Int,
    val isCenterDayInContainer: Boolean,
    val offset: Int
) : DayItem
