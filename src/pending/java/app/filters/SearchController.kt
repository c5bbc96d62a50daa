package app.filters

import app.search.query.SearchOptions2
import app.search.query.SearchQuery
import qg.b_2
import qg.o_2

interface SearchController {

    val filterState: FilterState

    val filters: FilterStore

    val options: o_2<SearchOptions2>

    val searchQuery: o_2<SearchQuery>

    /**
     * Null when there is no session.
     */
    val sessionId: String?

    fun search(
        query: SearchQuery,
        options: SearchOptions2,
        keepFilters: Boolean = false
    ): b_2

    fun reset(): b_2

    fun updateOptions(
        options: SearchOptions2
    ): b_2
}
