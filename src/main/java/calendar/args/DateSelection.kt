/*
 * Holds the outbound and return dates while the user picks them, with one subtype for each leg
 * being edited. Every operation returns a new selection rather than changing this one. Date picks
 * are converted to a LocalDate and passed to the active subtype's own selectDate. Callers can then
 * reshape the active date into a single date, a same-day range or a day-count range, and use
 * normalize to drop or realign a return date that no longer fits the outbound date.
 */
package calendar.args

import app.search.query.DateRange
import app.search.query.DaysCount
import app.search.query.SingleDate
import app.util4.JodaDates
import java.util.Date
import text.UiText

sealed class DateSelection(
    val isRoundtrip: Boolean,
    val target: TripDirection,
    open val dateThere: app.search.query.DateSelection,
    open val dateBack: app.search.query.DateSelection?
) {

    /**
     * Valid means a return date exists and does not end before the outbound date ends.
     */
    private fun isBackDateValid(): Boolean =
        dateBack != null && dateBack?.endDate?.isBefore(dateThere.endDate) == false

    /**
     * True only for a days-count return date whose start has drifted from the outbound start.
     */
    private fun isBackDateChanged(): Boolean =
        dateBack is DaysCount && dateBack?.startDate != dateThere.startDate

    open val isSingleDateSelect: Boolean
        get() = false

    /**
     * Null when the return leg is active and no return date has been picked yet.
     */
    val activeDate: app.search.query.DateSelection?
        get() = if (this is SelectThere) dateThere else dateBack

    val backLabel: UiText?
        get() = dateBack?.toDisplayText()

    val thereLabel: UiText
        get() = dateThere.toDisplayText()


    /**
     * Both legs' dates carry over, but a new SelectThere gets isSingleDateSelect back at its
     * default of false.
     */
    fun switchTarget(target: TripDirection): DateSelection {
        return when (target) {
            TripDirection.BACK -> SelectReturns(dateThere, dateBack)
            else -> SelectThere(dateThere, dateBack)
        }
    }

    fun selectDate(date: Date, selectionType: SelectionType): DateSelection {
        return when (this) {
            is SelectThere -> selectDate(JodaDates.toLocalDate(date), selectionType)
            is SelectReturns -> selectDate(JodaDates.toLocalDate(date), selectionType)
        }
    }

    /**
     * Only the return leg is rebuilt, from the outbound end date and the given day offsets. An
     * outbound selection is returned unchanged.
     */
    fun withDateRange(range: IntRange): DateSelection {
        return when (this) {
            is SelectReturns -> this.copy(dateBack = app.search.query.DateSelection.FACTORY.rangeOfIntRange(dateThere.endDate, range))
            else -> this
        }
    }

    /**
     * Collapses the active leg to a single date at its start day. A missing return date stays
     * null.
     */
    fun withSingleDate(): DateSelection {
        return when (this) {
            is SelectThere -> this.copy(dateThere = app.search.query.DateSelection.FACTORY.singleDate(dateThere.startDate))
            is SelectReturns -> this.copy(dateBack = dateBack?.let { app.search.query.DateSelection.FACTORY.singleDate(it.startDate) })
        }
    }

    /**
     * Only a SingleDate on the active leg changes. It becomes a range that starts and ends on that
     * same day, and any other kind is left as is.
     */
    fun withSameDayRange(): DateSelection {
        return when (val date = if (this is SelectThere) dateThere else dateBack) {
            is SingleDate -> when (this) {
                is SelectThere -> this.copy(dateThere = DateRange(date.startDate, date.startDate))
                is SelectReturns -> this.copy(dateBack = dateBack?.let { DateRange(date.startDate, date.startDate) })
            }
            else -> this
        }
    }


    // While picking the back date: clears it, or aligns a days-count back date with the start of dateThere.
    fun normalize(): DateSelection {
        return when {
            // The validity check runs first, so a return date that ends before the outbound end is
            // dropped rather than realigned. For example, an outbound end on the 10th and a return
            // end on the 8th clears the return date.
            this is SelectReturns && dateBack != null && !isBackDateValid() -> this.copy(dateBack = null)
            this is SelectReturns && isBackDateChanged() -> withBackSingleDay()
            else -> this
        }
    }
}
