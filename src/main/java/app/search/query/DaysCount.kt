/*
 * Date selection from a start date plus a day span. The end date is computed once and lies maxDays
 * after the start; with range 3..7 it is start plus 7 days.
 */
package app.search.query

import org.joda.time.LocalDate

data class DaysCount(
    override val startDate: LocalDate,
    val minDays: Int,
    val maxDays: Int,
) : DateSelection {
    override val endDate: LocalDate by lazy {
        startDate.plusDays(range.last)
    }

    val range: IntRange get() {
        return minDays..maxDays
    }
}
