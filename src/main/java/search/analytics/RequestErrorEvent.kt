/*
 * Analytics event for a failed search request: fills route, date-range and complex-trip parameters
 * from the query, then error details, exception class name and session hash.
 */
package search.analytics

import app.search.query.SearchQuery

class RequestErrorEvent(
    searchQuery: SearchQuery,
    nortaNixCountDays: Int?,
    error: Throwable,
    searchSessionId: String?,
) : SearchEvent() {
    override val analyticsName = "serp.request.error"

    init {
        tripParams(searchQuery = searchQuery)
        flexibleDatesParams(
            searchQuery = searchQuery,
            nortaNixCountDays = nortaNixCountDays,
        )
        addTripParts(searchQuery = searchQuery)
        // error_status is set only when the message parses as an integer, normalised, e.g. "0404"
        // gives "404"; "timeout" or a null message gives null.
        setErrorDetails(
            errorStatus = error.message?.toIntOrNull()?.toString(),
            errorMessage = error.message
        )
        putParameter("error_ui_code", error::class.java.name)
        putParameter("search_hash", searchSessionId)
    }
}
