/*
 * Builds search date selections as one day, an ordered span between two dates, or a start day with
 * minimum and maximum day counts. The FACTORY companion converts java.util.Date inputs through
 * JodaDates before choosing the form. Each form exposes start and end dates.
 */
package app.search.query

import app.util4.JodaDates
import org.joda.time.LocalDate
import java.io.Serializable
import java.util.Date

sealed interface DateSelection : Serializable {
    companion object FACTORY {
        fun rangeFromDate(startDate: Date, minDaysCount: Int, maxDaysCount: Int): DaysCount = rangeOf(JodaDates.toLocalDate(startDate), minDaysCount, maxDaysCount)

        fun rangeOf(date: LocalDate, minDays: Int, maxDays: Int): DaysCount = DaysCount(date, minDays, maxDays)

        /**
         * The range's first and last become the minimum and maximum, so 2..5 gives minDays 2 and
         * maxDays 5; any step is ignored.
         */
        fun rangeOfIntRange(date: LocalDate, range: IntRange): DaysCount = rangeOf(date, range.first, range.last)

        fun between(startDate: Date, endDate: Date? = null): DateSelection = betweenDates(JodaDates.toLocalDate(startDate), endDate?.let { JodaDates.toLocalDate(it) })

        /**
         * A missing or equal end collapses to SingleDate; otherwise the earlier date becomes the
         * start, so start day 10 with end day 3 gives DateRange(3, 10).
         */
        fun betweenDates(start: LocalDate, end: LocalDate? = null): DateSelection = when {
            end == null || start == end -> SingleDate(start)
            start < end -> DateRange(start, end)
            else -> DateRange(end, start)
        }

        /** One day, the day of [date]. */
        fun fromDate(date: Date): DateSelection = SingleDate(JodaDates.toLocalDate(date))

        fun of(date: LocalDate): DateSelection = SingleDate(date)

        fun singleDate(date: LocalDate): SingleDate = SingleDate(date)

        /**
         * Same as rangeOfIntRange, under the shorter overloaded name.
         */
        fun of(date: LocalDate, range: IntRange): DaysCount = rangeOfIntRange(date, range)
    }

    /** Start date of the selection. */
    val startDate: LocalDate

    /** End date of the selection. */
    val endDate: LocalDate

    /** Compares start dates; with [inclusive], equal start dates also count. */
    fun overlaps(other: DateSelection, inclusive: Boolean): Boolean =
        (inclusive && startDate == other.startDate) || startDate.isBefore(other.startDate)
}
