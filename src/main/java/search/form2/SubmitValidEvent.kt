/*
 * Records a valid search submit built from the final SearchQuery. Three analytics helpers write
 * route, date and per-segment data into this object. Then the source screen, request id and search
 * session id are added.
 */
package search.form2

import analytics4.ComplexTripAnalytics
import analytics4.SearchDatesAnalytics
import analytics4.TripAnalytics
import app.params.ReturnParams
import app.screen.Screen
import app.search.query.SearchQuery

class SubmitValidEvent(
    searchQuery: SearchQuery,
    nortaNixCountDays: Int?,
    xRequestId: String? = null,
    source: Screen,
    searchSessionId: String?,
) : ReturnParams() {

    init {
        TripAnalytics.putSearchRouteParams(
            params = this,
            searchQuery = searchQuery,
        )
        SearchDatesAnalytics.putSearchDates(
            params = this,
            searchQuery = searchQuery,
            nortaNixCountDays = nortaNixCountDays,
        )
        ComplexTripAnalytics.putComplexTripParts(
            params = this,
            searchQuery = searchQuery,
        )
        put("source", source.value)
        // xRequestId defaults to null when the caller gives none, and is put either way.
        put("x_request_id", xRequestId)
        // Sent under the key "search_hash", although the value comes from searchSessionId.
        put("search_hash", searchSessionId)
    }

    override val label: String =
        "search_form.submit.valid"
}
