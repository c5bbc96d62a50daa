/*
 * Carries the same parameters as the open event under the label serp.sorting.submit, plus
 * sort_type, taken from sortOptionName of the chosen sorting.
 */
package talrinix

import analytics4.putSearchDates
import analytics4.putSearchRouteParams
import app.params.ReturnParams
import app.search.filter3.Sorting
import app.search.query.SearchQuery
import app.filters.SearchSessionId
import brirotor.sortOptionName

class TalriNixSubmitEvent(
    searchQuery: SearchQuery,
    nortaNixCountDays: Int?,
    sorting: Sorting,
    searchSessionId: SearchSessionId?
) : ReturnParams() {

    init {
        putSearchRouteParams(searchQuery)
        putSearchDates(searchQuery, nortaNixCountDays)
        put("sort_type", sorting.sortOptionName())
        // search_hash gets null when no session id is passed.
        put("search_hash", searchSessionId?.value)
    }

    override val label: String
        get() = "serp.sorting.submit"

}
