/*
 * Re-reads history from the repository on subscription and after each successful save. switchMap
 * drops any load still pending when a new trigger arrives.
 */
package search.history

import app.search.query.SearchQuery
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class SearchHistoryImpl(private val searchHistoryRepo: SearchHistoryRepository) : SearchHistory {

    /**
     * Seeded with Unit, so each subscriber gets a first load at once.
     */
    private val queryUpdates = BehaviorSubject.createDefault(Unit)

    override fun loadRecent(limit: Int): Observable<List<SearchQuery>> =
        queryUpdates
            .switchMapSingle { searchHistoryRepo.getHistory() }
            .map { list -> list.take(limit) }

    override fun saveQuery(query: SearchQuery): Completable =
        searchHistoryRepo.saveSearch(query).doOnComplete { queryUpdates.onNext(Unit) }
}
