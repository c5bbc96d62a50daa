/*
 * Day cell model holding date, clickability and selection state; its Int id comes from the date's
 * millisecond time.
 */
package calendar2

import app.locale2.Identifiable
import app.locale2.toCalendar
import selection.SelectionState
import java.util.Date

internal data class DayCell(
    val date: Date,
    val isEnabled: Boolean,
    val selectionState: SelectionState,
) : Identifiable<Int> {

    override val id = date.toCalendar().timeInMillis.toInt()
}
