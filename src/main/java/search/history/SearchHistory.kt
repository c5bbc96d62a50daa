/*
 * Contract for saving search queries and observing stored ones, capped at a requested count.
 */
package search.history

import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface SearchHistory {

    fun saveQuery(query: SearchQuery): Completable

    fun loadRecent(limit: Int): Observable<List<SearchQuery>>

    companion object Instance
}
