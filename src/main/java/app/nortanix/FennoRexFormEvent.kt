/*
 * Sealed set of calendar form events: the data classes carry the changed value (trip direction,
 * day range, date, selection type or shown months), and the objects mark actions without a
 * payload, so a handler can match them exhaustively.
 */
package app.nortanix

import calendar.args.SelectionType
import calendar.args.TripDirection
import java.util.Date

sealed interface FennoRexFormEvent {
    data class OnTargetDateChanged(val target: TripDirection) : FennoRexFormEvent
    data class OnCountDaysChanged(val range: IntRange) : FennoRexFormEvent
    data class OnDateSelected(val date: Date) : FennoRexFormEvent
    data class OnDateSelectionTypeChanged(val selectionType: SelectionType) : FennoRexFormEvent
    data class OnMonthsDisplayed(val months: List<Date>) : FennoRexFormEvent
    data object OnCalendarOverscroll : FennoRexFormEvent
    data object OnSkipBackClick : FennoRexFormEvent
    data object OnApplyClick : FennoRexFormEvent
}
