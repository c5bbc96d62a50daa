package ru.zenvinex.mainflow.search.history.data_impl.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import rail.routing.LocationCode

/**
 * A place recently chosen in the suggest.
 */
@Entity(tableName = "recent_suggestions")
data class SuggestionEntity(
    @PrimaryKey val id: Int? = null,
    val code: String,
    val encoding: LocationCode.CodeType,
) {
    /** The stored place as a location code. */
    val locationCode: LocationCode get() = LocationCode(code, encoding)
}
