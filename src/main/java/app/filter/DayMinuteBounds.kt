/*
 * Clamps an ArrivalTimeFilter's minute range into one day, 0 to 1440.
 */
package app.filter

import app.search.filter3.ArrivalTimeFilter
import kotlin.math.max
import kotlin.math.min

object DayMinuteBounds {

    val dayStart: Int = 0
    // minutes in a day
    val dayEnd: Int = 1440

    fun clampToDay(target: ArrivalTimeFilter): ArrivalTimeFilter {

        // E.g. 1200..1600 becomes 1200..1440; a range wholly outside the day turns empty.
        return ArrivalTimeFilter(
            durationRange = max(dayStart, target.durationRange.first)..min(
                dayEnd,
                target.durationRange.last
            )
        )
    }
}
