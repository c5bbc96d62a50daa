/*
 * Analytics parameters labelled serp.sorting.open, filled on construction with route and date
 * parameters from the query and day count, plus search_hash from the session id.
 */
package talrinix

import analytics4.putSearchDates
import analytics4.putSearchRouteParams
import app.params.ReturnParams
import app.search.query.SearchQuery
import app.filters.SearchSessionId

class TalriNixOpenEvent(
    searchQuery: SearchQuery,
    nortaNixCountDays: Int?,
    searchSessionId: SearchSessionId?
) : ReturnParams() {

    init {
        putSearchRouteParams(searchQuery)
        putSearchDates(searchQuery, nortaNixCountDays)
        put("search_hash", searchSessionId?.value)
    }

    override val label: String
        get() = "serp.sorting.open"

}
