/*
 * Analytics event for a successful price map load. It records trip and flexible-date parameters
 * and firstResultCount as number_of_rows.
 */
package app.pricemap

import app.search.query.SearchQuery

class PriceMapSuccessEvent(
    searchQuery: SearchQuery,
    firstResultCount: Int,
    nortaNixCountDays: Int
) : PriceMapEvent() {

    override val analyticsName: String = "serp.price_map.success"

    init {
        putTripParams(searchQuery)
        putFlexibleDatesParams(searchQuery, nortaNixCountDays)
        putParameter("number_of_rows", firstResultCount)
    }
}
