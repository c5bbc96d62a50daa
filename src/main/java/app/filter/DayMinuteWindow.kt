/*
 * Clamps a DepartureTimeFilter's minute range into a single day, 0 to 1440.
 */
package app.filter

import app.search.filter3.DepartureTimeFilter
import kotlin.math.max
import kotlin.math.min

object DayMinuteWindow {

    val windowStart: Int = 0
    // minutes in a day
    val windowEnd: Int = 1440

    fun clampToWindow(target: DepartureTimeFilter): DepartureTimeFilter {

        // E.g. -30..300 becomes 0..300; a range lying wholly outside ends empty, first above last.
        return DepartureTimeFilter(
            durationRange = max(windowStart, target.durationRange.first)..min(
                windowEnd,
                target.durationRange.last
            )
        )
    }
}
