/*
 * Analytics event for a started search request, carrying route, travel group, complex-trip
 * parameters and the session hash.
 */
package search.analytics

import app.search.query.SearchQuery

class RequestStartEvent(
    query: SearchQuery,
    searchSessionId: String?,
) : SearchEvent() {
    override val analyticsName = "serp.request.start"

    init {
        tripParams(searchQuery = query)
        addTripParts(searchQuery = query)
        putParameter("search_hash", searchSessionId)
    }
}
