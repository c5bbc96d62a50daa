/*
 * Declares a callback that receives a chosen outbound date, an optional return date, the query and
 * the tab.
 */
package search.callbacks

import app.search.query.DateSelection
import app.search.query.SearchQuery

interface SearchDatesListener {
    fun onDatesSelected(dateThere: DateSelection, dateBack: DateSelection?, searchQuery: SearchQuery?, tab: SearchTab)
    enum class SearchTab {
        DATE, FLEXIBLE_DATES, TRIP_DURATION
    }
}
