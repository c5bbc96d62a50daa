/*
 * Carries one search session's result outcome and whether the presenter should keep the current
 * filters when applying it.
 */
package app.search.flow

import app.search.model.SearchResult
import app.search.query.SearchQuery
import app.util4.Outcome

data class SearchSessionState(
    private val searchQuery: SearchQuery,
    val searchResultState: Outcome<SearchResult>,
    val keepFilters: Boolean,
)
