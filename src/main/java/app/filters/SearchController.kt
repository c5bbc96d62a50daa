/*
 * Entry point for searching: exposes filter state, the filter store, streams of current options
 * and query, and a nullable session id, with search, reset and option updates returned as
 * Completables.
 */
package app.filters

import app.search.query.SearchOptions2
import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface SearchController {

    val filterState: FilterState

    val filters: FilterStore

    val options: Observable<SearchOptions2>

    val searchQuery: Observable<SearchQuery>

    val sessionId: String?

    fun search(
        query: SearchQuery,
        options: SearchOptions2,
        keepFilters: Boolean = false
    ): Completable

    fun reset(): Completable

    fun updateOptions(
        options: SearchOptions2
    ): Completable
}
