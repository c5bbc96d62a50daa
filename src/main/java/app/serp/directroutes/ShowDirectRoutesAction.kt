/*
 * Analytics event for showing direct routes, with a fixed label; its parameters come from the
 * search query when the object is constructed.
 */
package app.serp.directroutes

import analytics4.putSearchDates
import analytics4.putSearchRouteParams
import app.params.ReturnParams
import app.search.query.SearchQuery

class ShowDirectRoutesAction(searchQuery: SearchQuery, nortaNixCountDays: Int?) : ReturnParams() {

    override val label: String
        get() = "serp.direct_routes.show"

    init {
        // Route parameters are added first; the dates call also receives nortaNixCountDays, which
        // may be null.
        putSearchRouteParams(searchQuery)
        putSearchDates(searchQuery, nortaNixCountDays)
    }
}
