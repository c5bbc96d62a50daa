/*
 * Analytics event logged when a price map filter is toggled. It records the search's trip and
 * flexible-date parameters, the filter name and the isSelected flag.
 */
package app.pricemap

import app.search.query.SearchQuery

class PriceMapFiltersClickEvent(
    searchQuery: SearchQuery,
    filter: String,
    isSelected: Boolean,
    nortaNixCountDays: Int
) : PriceMapEvent() {

    override val analyticsName: String = "serp.price_map.filters_click"

    init {
        putTripParams(searchQuery)
        putFlexibleDatesParams(searchQuery, nortaNixCountDays)
        putParameter("is_selected", isSelected)
        putParameter("parameter", filter)
    }
}
