package search.store

import oh.a_2
import qg.b_2
import qg.o_2
import qg.v_2
import ru.zenvinex.mainflow.search.history.data_impl.entity.SearchHistoryEntity
import ru.zenvinex.mainflow.search.history.data_impl.entity.TripSearchHistoryEntity
import ru.zenvinex.mainflow.search.history.data_impl.entity.query.SearchHistoryWithTrips

abstract class SearchHistoryWriter {

    fun saveSearch(
        searchHistoryEntity: SearchHistoryEntity,
        trips: List<TripSearchHistoryEntity>
    ): b_2 =
        b_2
            .y {
                insertSearch(searchHistoryEntity, trips)
            }
            .N(a_2.c())

    // Stores the search, then links every trip to the id it got.
    open fun insertSearch(
        searchHistoryEntity: SearchHistoryEntity,
        trips: List<TripSearchHistoryEntity>
    ) {
        clearPending()
        // The search row is written first because its generated id is what every trip points to.
        val searchHistoryId = insertSearchEntity(searchHistoryEntity).e()
        // With an empty trip list only the search row is stored.
        trips.forEach {
            // Overwrites any id the trip held; the caller's entities are changed in place.
            it.searchHistoryId = searchHistoryId
            insertTrip(it).h()
        }
    }

    abstract fun observeHistory(): o_2<List<SearchHistoryWithTrips>>

    protected abstract fun insertSearchEntity(item: SearchHistoryEntity): v_2<Long>

    protected abstract fun insertTrip(item: TripSearchHistoryEntity): b_2

    protected abstract fun clearPending()
}
