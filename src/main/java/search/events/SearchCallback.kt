/*
 * Callbacks for the start, results and failure of a search request, each receiving the query it
 * concerns.
 */
package search.events

import app.search.model.SearchVariant
import app.search.query.SearchQuery

interface SearchCallback {
    fun onRequestStarted(
        query: SearchQuery,
    )

    fun onResultsReceived(
        query: SearchQuery,
        results: List<SearchVariant>,
    )

    fun onRequestFailed(
        query: SearchQuery,
        error: Throwable,
    )
}
