/*
 * Saves a search together with its trips as one background job and leaves the storage calls to
 * subclasses. insertSearch clears pending data, inserts the search to get its id, and then inserts
 * each trip tagged with that id, blocking on each step in turn.
 */
package search.store

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.mainflow.search.history.data_impl.entity.SearchHistoryEntity
import ru.zenvinex.mainflow.search.history.data_impl.entity.TripSearchHistoryEntity
import ru.zenvinex.mainflow.search.history.data_impl.entity.query.SearchHistoryWithTrips

abstract class SearchHistoryWriter {

    fun saveSearch(
        searchHistoryEntity: SearchHistoryEntity,
        trips: List<TripSearchHistoryEntity>
    ): Completable =
        Completable
            .fromCallable {
                insertSearch(searchHistoryEntity, trips)
            }
            .subscribeOn(Schedulers.io())

    // Stores the search, then links every trip to the id it got.
    open fun insertSearch(
        searchHistoryEntity: SearchHistoryEntity,
        trips: List<TripSearchHistoryEntity>
    ) {
        // Runs before the new search is stored, so whatever clearPending removes never includes
        // this search.
        clearPending()
        val searchHistoryId = insertSearchEntity(searchHistoryEntity).blockingGet()
        // Each passed trip is mutated to carry the new id before it is inserted; with an empty
        // list only the search row is written. A failing insert throws out of the blocking call,
        // which ends the Completable with that error and skips the remaining trips.
        trips.forEach {
            it.searchHistoryId = searchHistoryId
            insertTrip(it).blockingAwait()
        }
    }

    abstract fun observeHistory(): Observable<List<SearchHistoryWithTrips>>

    protected abstract fun insertSearchEntity(item: SearchHistoryEntity): Single<Long>

    protected abstract fun insertTrip(item: TripSearchHistoryEntity): Completable

    protected abstract fun clearPending()
}
