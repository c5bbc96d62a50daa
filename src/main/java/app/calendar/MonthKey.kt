/*
 * Reduces a date to its year and month: keys built from any two dates in the same month are equal
 * and hash alike, and they expose that month's first and last day.
 */
package app.calendar

import java.util.Calendar
import java.util.Date

/**
 * This class represents one month and takes into account year and month.
 */
class MonthKey(date: Date) {

    private val key: String

    val monthStart: Date

    val monthEnd: Date

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun equals(other: Any?): Boolean {

        return when {
            other == null -> super.equals(other)
            other !is MonthKey -> super.equals(other)
            else -> key == other.key
        }
    }

    init {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH counts from zero, hence the +1, so any March date gives year_3; the time
        // of day carries into both bounds.
        key = "${calendar.get(Calendar.YEAR)}_${calendar.get(Calendar.MONTH)+1}"
        calendar.set(Calendar.DATE, 1)
        monthStart = calendar.time
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
        monthEnd = calendar.time
    }
}
