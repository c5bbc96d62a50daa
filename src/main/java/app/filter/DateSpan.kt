/*
 * Holds a departure date window and runs both dates of a DepartureDateFilter through
 * DateUtils.filterInRange within that window.
 */
package app.filter

import app.locale2.DateUtils
import app.search.filter3.DepartureDateFilter
import search.model.DateWindow
import java.util.Date

class DateSpan(
    private val earliestDate: Date,
    private val latestDate: Date
) : DateWindow {

    /**
     * Construction fails with IllegalStateException if latestDate is before earliestDate; a window
     * of a single date passes.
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

    fun clampToSpan(target: DepartureDateFilter): DepartureDateFilter {

        // The two dates are filtered independently, each bounded after by end (earliest) and
        // before by start (latest).
        return DepartureDateFilter(
            earliestDate = DateUtils.filterInRange(target.earliestDate,
                after = end,
                before = start),
            latestDate = DateUtils.filterInRange(target.latestDate,
                after = end,
                before = start)
        )
    }
}
