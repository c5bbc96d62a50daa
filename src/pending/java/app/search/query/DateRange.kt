package app.search.query

import org.joda.time.k_2

/**
 * Both ends are given directly, unlike DaysCount, which derives its end.
 */
data class DateRange(
    override val start: k_2,
    override val end: k_2,
) : DateSelection
