/*
 * Date selection with explicit start and end dates, compared by value.
 */
package app.search.query

import org.joda.time.LocalDate

data class DateRange(
    override val startDate: LocalDate,
    override val endDate: LocalDate,
) : DateSelection
