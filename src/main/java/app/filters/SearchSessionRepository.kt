/*
 * Repository that starts a search from a query, builds a string search id from a query and version
 * (V1 by default), and looks a query up by id, with a nullable result.
 */
package app.filters

import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Completable

interface SearchSessionRepository {

    fun startSearch(
        searchRequest: SearchQuery
    ): Completable

    fun createSearchId(
        searchQuery: SearchQuery,
        version: SearchSessionVersion = SearchSessionVersion.V1
    ): String

    fun getSearchRequest(searchId: String): SearchQuery?

    enum class SearchSessionVersion { V1, V2 }
}
