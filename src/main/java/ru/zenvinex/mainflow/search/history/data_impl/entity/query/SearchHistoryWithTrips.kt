package ru.zenvinex.mainflow.search.history.data_impl.entity.query

import androidx.room.Embedded
import androidx.room.Relation
import ru.zenvinex.mainflow.search.history.data_impl.entity.SearchHistoryEntity
import ru.zenvinex.mainflow.search.history.data_impl.entity.TripSearchHistoryEntity

/**
 * A stored search with its legs.
 */
data class SearchHistoryWithTrips(
    @Embedded val searchHistoryEntity: SearchHistoryEntity,
    @Relation(parentColumn = "id", entityColumn = "searchHistoryId")
    val trips: List<TripSearchHistoryEntity>,
)
