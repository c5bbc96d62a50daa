/*
 * Counts calendar months between two dates from their year and month fields only, ignoring days.
 */
package app.ui

import app.locale2.toCalendar
import java.util.Calendar
import java.util.Date

fun countMonthsBetween(
    start: Date?,
    end: Date?,
    inclusive: Boolean = true,
): Int {
    start ?: return 0
    end ?: return 0

    val startCalendar = start.toCalendar()
    val endCalendar = end.toCalendar()

    val months = (endCalendar[Calendar.YEAR] - startCalendar[Calendar.YEAR]) * 12 +
        endCalendar[Calendar.MONTH] - startCalendar[Calendar.MONTH]

    // Example: Jan 31 to Feb 1 gives 0*12 + 1 - 0 = 1, or 2 inclusive; a null date gives 0 either
    // way.
    return if (inclusive) months + 1 else months
}
