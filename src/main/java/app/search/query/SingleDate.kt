/*
 * A one-day selection whose start and end are the same date.
 */
package app.search.query

import org.joda.time.LocalDate

@JvmInline
value class SingleDate(val date: LocalDate) : DateSelection {
    override val startDate: LocalDate get() = date

    override val endDate: LocalDate get() = date
}
