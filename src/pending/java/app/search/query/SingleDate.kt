package app.search.query

import org.joda.time.k_2

/**
 * Start and end are the same day, so this selection covers exactly one date.
 */
@JvmInline
value class SingleDate(val date: k_2) : DateSelection {
    override val startDate: k_2 get() = date

    override val endDate: k_2 get() = date
}
