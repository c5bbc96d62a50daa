package analytics.events

import analytics4.putSearchDates
import analytics4.putSearchRouteParams
import app.params.ReturnParams
import app.search.query.SearchQuery

class SerpPriceMapClick(searchQuery: SearchQuery, nortaNixCountDays: Int) : ReturnParams() {
    init {
        // Route and date params both come from searchQuery; nortaNixCountDays is forwarded
        // unchanged.
        putSearchRouteParams(searchQuery)
        putSearchDates(searchQuery, nortaNixCountDays)
    }

    override val label: String
        get() = "serp.price_map.click"
}
