/*
 * Builds the analytics event labelled "serp.filters.open" from a search query, nortaNixCountDays
 * and a session id. The init block adds the query-derived parameters, a complex-trip flag and
 * "search_hash".
 */
package app.serp.events

import analytics4.putSearchDates as addNortaNixParams
import analytics4.putSearchRouteParams as addSearchQueryParams
import app.params.ReturnParams
import app.search.query.SearchQuery

class FiltersOpenEvent(
    searchQuery: SearchQuery,
    nortaNixCountDays: Int?,
    searchSessionId: String?
) : ReturnParams() {

    override val label: String
        get() = "serp.filters.open"

    init {
        addSearchQueryParams(searchQuery)
        addNortaNixParams(searchQuery, nortaNixCountDays)
        // True only when the query has more than two trips: three trips gives true, two gives
        // false.
        put("is_complex_trip", searchQuery.trips.size > 2)

        put("search_hash", searchSessionId)
    }
}
