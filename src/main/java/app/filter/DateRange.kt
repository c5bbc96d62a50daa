/*
 * Holds an arrival date window and passes both dates of an ArrivalDateFilter through
 * DateUtils.filterInRange, bounded by that window.
 */
package app.filter

import app.locale2.DateUtils
import app.search.filter3.ArrivalDateFilter
import search.model.DatePeriod
import java.util.Date

class DateRange(
    private val earliestDate: Date,
    private val latestDate: Date
) : DatePeriod {

    /**
     * check throws IllegalStateException when latestDate falls before earliestDate; equal dates
     * are accepted.
     */
    init {
        // start holds the latest date, end the earliest one
        check(start >= end) {
            "Дата самого позднего маршрута не может быть раньше самого раннего"
        }
    }

    override val start: Date
        get() = latestDate
    override val end: Date
        get() = earliestDate

    fun clampToRange(target: ArrivalDateFilter): ArrivalDateFilter {

        // Each date is filtered on its own, with end (the earliest date) as the after bound and
        // start (the latest) as before.
        return ArrivalDateFilter(
            earliestDate = DateUtils.filterInRange(target.earliestDate,
                after = end,
                before = start),
            latestDate = DateUtils.filterInRange(target.latestDate,
                after = end,
                before = start)
        )
    }
}
