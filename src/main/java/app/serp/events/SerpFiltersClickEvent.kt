/*
 * Builds the analytics parameters sent when a search-results filter is toggled: route and date
 * params from the query, which of the two filter modes was touched and its new state, a
 * trip-complexity flag and the search hash, all under a fixed label.
 */
package app.serp.events

import app.params.ReturnParams
import app.search.query.SearchQuery
import analytics4.putSearchDates as putSearchDatesParams
import analytics4.putSearchRouteParams as putTripParams
import search.events.SearchEventListener.SearchMode

class SerpFiltersClickEvent(
    query: SearchQuery,
    type: SearchMode,
    isSelected: Boolean,
    nortaNixCountDays: Int?,
    searchSessionId: String?
) : ReturnParams() {
    init {
        putTripParams(query)
        putSearchDatesParams(query, nortaNixCountDays)
        put("parameter", when (type) {
            SearchMode.DIRECT -> "прямые"
            SearchMode.ONLY_BAGGAGE -> "с багажом"
        })
        put("is_selected", isSelected)
        // One or two trips report false; only three or more count as complex.
        put("is_complex_trip", query.trips.size > 2)
        put("search_hash", searchSessionId)
    }

    override val label: String get() {
        return "serp.filters.click"
    }
}
