/*
 * Outbound-leg state, where each date pick edits dateThere.
 */
package calendar.args

import app.search.query.SingleDate
import org.joda.time.LocalDate

data class SelectThere(
    override val dateThere: app.search.query.DateSelection,
    override val dateBack: app.search.query.DateSelection?,
    override val isSingleDateSelect: Boolean = false
) : DateSelection(
    isRoundtrip = false,
    target = TripDirection.THERE,
    dateThere = dateThere,
    dateBack = dateBack
) {

    fun selectDate(date: LocalDate, selectionType: SelectionType): SelectThere {
        return when {
            // The first tap sets a single date, and a second tap on a different date in range mode
            // turns it into a range. Tapping the same date again leaves it as is.
            dateThere is SingleDate && selectionType == SelectionType.DATE_RANGE ->
                if (date != dateThere.date) {
                    copy(dateThere = app.search.query.DateSelection.FACTORY.betweenDates(dateThere.date, date))
                } else {
                    this
                }
            else -> copy(dateThere = app.search.query.DateSelection.FACTORY.singleDate(date))
        }
    }

}
