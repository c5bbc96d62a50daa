/*
 * Analytics event for a price map error, carrying the search's trip and flexible-date parameters
 * plus the error text, which may be null.
 */
package app.pricemap

import app.search.query.SearchQuery

class PriceMapErrorEvent(
    searchQuery: SearchQuery,
    errorText: String?,
    nortaNixCountDays: Int
) : PriceMapEvent() {

    override val analyticsName: String = "serp.price_map.error"

    init {
        putTripParams(searchQuery)
        putFlexibleDatesParams(searchQuery, nortaNixCountDays)
        putParameter("message", errorText)
    }
}
