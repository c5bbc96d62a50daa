/*
 * Return-leg state for a round trip, where each date pick edits dateBack.
 */
package calendar.args

import app.search.query.DateRange
import app.search.query.DaysCount
import app.search.query.SingleDate
import org.joda.time.LocalDate

data class SelectReturns(
    override val dateThere: app.search.query.DateSelection,
    override val dateBack: app.search.query.DateSelection?
) : DateSelection(
    isRoundtrip = true,
    target = TripDirection.BACK,
    dateThere = dateThere,
    dateBack = dateBack
) {

    /**
     * A return date that is not a DaysCount becomes null here, because the safe cast fails.
     */
    fun withBackSingleDay(): SelectReturns {
        return copy(dateBack = (dateBack as? DaysCount)?.copy(startDate = dateThere.startDate))
    }

    fun selectDate(date: LocalDate, selectionType: SelectionType): SelectReturns {
        return when {
            // A second tap in range mode turns a single return date into a range. Tapping the same
            // date again leaves everything unchanged.
            dateBack is SingleDate && selectionType == SelectionType.DATE_RANGE ->
                if (date != dateBack.date) {
                    copy(
                        dateThere = if (dateThere is DateRange && dateThere.endDate.isBefore(date)) {
                            app.search.query.DateSelection.FACTORY.betweenDates(dateThere.startDate, date)
                        } else {
                            dateThere
                        },
                        dateBack = app.search.query.DateSelection.FACTORY.betweenDates(dateBack.date, date)
                    )
                } else {
                    this
                }
            else -> copy(dateBack = app.search.query.DateSelection.FACTORY.singleDate(date))
        }
    }
}
