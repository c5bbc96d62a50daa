package ru.zenvinex.mainflow.search.history.data_impl.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import app.search.query.DateSelection

/**
 * One leg of a stored search, at its position tripIndex; searchHistoryId is set when the search row is written.
 */
@Entity(
    tableName = "trip_search_history",
    primaryKeys = ["searchHistoryId", "tripIndex"],
    foreignKeys = [
        ForeignKey(
            entity = SearchHistoryEntity::class,
            parentColumns = ["id"],
            childColumns = ["searchHistoryId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class TripSearchHistoryEntity(
    var searchHistoryId: Long = 0,
    val tripIndex: Int,
    val date: DateSelection,
    val departureLocationCode: String,
    val arrivalLocationCode: String,
    val departureCodeEncoding: String,
    val arrivalCodeEncoding: String,
)
