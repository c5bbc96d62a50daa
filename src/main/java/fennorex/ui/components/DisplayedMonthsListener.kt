/*
 * Turns RecyclerView scroll events into a list of the months currently on screen and passes them
 * to the callback given at construction. On each scroll it reads the first and last visible
 * positions from the layout manager and compares them with the range it last reported. It calls
 * the callback only when that range differs, so small scrolls inside the same set of months
 * produce no callback.
 */
package fennorex.ui.components

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import fennorex.ui.adapter.MonthsAdapter

internal class DisplayedMonthsListener(
    private val onMonthsDisplayed: (List<Date>) -> Unit,
) : RecyclerView.OnScrollListener() {

    /**
     * Starts as -1..0, which no real visible range can equal, so the first scroll always reports.
     */
    private var visibleRange: IntRange = (-1..0)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Both casts throw if the RecyclerView uses another layout manager or adapter.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val adapter = recyclerView.adapter as MonthsAdapter
        val firstVisibleMonthPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleMonthPosition = layoutManager.findLastVisibleItemPosition()
        // Report the displayed months only when the visible range has changed
        (firstVisibleMonthPosition..lastVisibleMonthPosition).takeIf {
            it != visibleRange
        }?.let { range ->
            visibleRange = range
            // Positions with no month in the adapter, or a month with no dated first price item,
            // are skipped. This covers -1, which the layout manager returns when nothing is
            // visible, so the list can be shorter than the range or empty.
            val months = range.mapNotNull { position ->
                adapter.months.getOrNull(position)?.firstPriceItem?.realDate?.toDate()
            }
            onMonthsDisplayed(months)
        }
    }
}
