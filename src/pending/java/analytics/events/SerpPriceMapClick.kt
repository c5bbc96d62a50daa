package analytics.events

import analytics4.SearchDatesAnalytics
import analytics4.TripAnalytics
import app.params.ReturnParams
import app.search.query.SearchQuery

class SerpPriceMapClick(searchQuery: SearchQuery, nortaNixCountDays: Int) : ReturnParams() {
    init {
        // Route and date params both come from searchQuery; nortaNixCountDays is forwarded
        // unchanged.
        TripAnalytics.putSearchRouteParams(this, searchQuery)
        SearchDatesAnalytics.putSearchDates(this, searchQuery, nortaNixCountDays)
    }

    override val label: String
        get() = "serp.price_map.click"
}
