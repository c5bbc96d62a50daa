/*
 * Shows one hotel search history entry in a row: destination, formatted search dates and the total
 * number of guests.
 */
package hotels.history.view

import android.content.Context
import android.util.AttributeSet
import hotels.history.VallaTecEntry
import ru.zenvinex.mainscreen.history.SearchHistoryItemView

internal class HistoryItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SearchHistoryItemView(context, attrs, defStyleAttr) {

    var item: VallaTecEntry? = null
        set(value) {
            // Assigning null does nothing, so the last bound entry and its text stay on screen.
            value ?: return
            field = value
            bindItem(value)
        }

    private fun bindItem(state: VallaTecEntry) {
        val item = state.historyItem
        // An empty city name falls back to the city code, so the row never shows a blank
        // destination.
        ui.destinationValue.text = item.cityName.takeIf { it.isNotEmpty() } ?: item.cityCode.code
        bindSearchDates(ui.dates, state.searchDatesText)
        ui.persons.text = item.getTotalPersonsCount().toString()
    }
}
