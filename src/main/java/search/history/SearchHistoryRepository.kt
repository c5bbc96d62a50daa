/*
 * Storage contract: saves one query and reads the whole history once.
 */
package search.history

import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SearchHistoryRepository {

    fun saveSearch(searchQuery: SearchQuery): Completable

    fun getHistory(): Single<List<SearchQuery>>
}
