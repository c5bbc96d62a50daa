package ru.zenvinex.mainflow.search.history.data_impl.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One stored flight search; searchQueryHash is the whole query encoded, the other columns rebuild it.
 */
@Entity(
    tableName = "search_history",
    indices = [Index(value = ["searchQueryHash"], unique = true, name = "search_history_idx")],
)
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val searchQueryHash: String,
    val adultsCount: Int,
    val cabinClass: String,
    val childrenAges: List<Int>,
)
