/*
 * Converts hotel searches to and from their stored rows: toEntity flattens the item to strings and
 * counts, and withNames rebuilds it from a row plus the known places. The unique index spans every
 * column but id, so the same city, dates and guests map to one row.
 */
package ru.zenvinex.mainflow.search.history.data_impl.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.locale2.DateUtils
import rail.routing.LocationCode
import ru.zenvinex.mainflow.search.history.data_impl.HotelsSearchHistoryItem
import travel.model.Location2

/**
 * One stored hotel search; the dates are ISO days. An identical search holds one row only.
 */
@Entity(
    tableName = "hotels_search_history",
    indices = [
        Index(
            value = ["cityCode", "dateCheckIn", "dateCheckOut", "adultsCount", "childrenCount", "roomsCount"],
            unique = true,
        ),
    ],
)
data class HotelsSearchHistoryEntity(
    @PrimaryKey val id: Long? = null,
    val cityCode: String,
    val dateCheckIn: String,
    val dateCheckOut: String,
    val adultsCount: Int,
    val childrenCount: Int,
    val roomsCount: Int,
) {
    companion object {

        /**
         * Only cityCode.code is kept, neither its code type nor the city's name. withNames reads
         * the code back as an IATA code and looks the name up again in the language it is given at
         * that time.
         */
        fun HotelsSearchHistoryItem.toEntity(): HotelsSearchHistoryEntity = HotelsSearchHistoryEntity(
            cityCode = cityCode.code,
            dateCheckIn = DateUtils.formatIsoDate(dateCheckIn),
            dateCheckOut = DateUtils.formatIsoDate(dateCheckOut),
            adultsCount = adultsCount,
            childrenCount = childrenCount,
            roomsCount = roomsCount,
        )

        /**
         * The city's name in [language] from the place found for its code; the code itself when none is found.
         */
        fun HotelsSearchHistoryEntity.withNames(language: String, places: List<Location2>): HotelsSearchHistoryItem {
            val code = LocationCode.iata(cityCode)
            // With no matching place, including an empty list, cityName is the stored code string.
            // With a match that has no translation for language, it is the place's plain name.
            val place = places.firstOrNull { it.code == code }
            return HotelsSearchHistoryItem(
                cityCode = code,
                cityName = place?.let { it.translation[language] ?: it.name } ?: cityCode,
                dateCheckIn = DateUtils.parseStandardDateOrThrow(dateCheckIn),
                dateCheckOut = DateUtils.parseStandardDateOrThrow(dateCheckOut),
                adultsCount = adultsCount,
                childrenCount = childrenCount,
                roomsCount = roomsCount,
            )
        }
    }
}
