package ru.zenvinex.mainflow.search.history.data_impl

import rail.routing.LocationCode
import java.util.Date

/**
 * One recent hotel search: the city, its name in the current language, the stay and the guests.
 */
data class HotelsSearchHistoryItem(
    val cityCode: LocationCode,
    val cityName: String,
    val dateCheckIn: Date,
    val dateCheckOut: Date,
    val adultsCount: Int,
    val childrenCount: Int,
    val roomsCount: Int,
) {

    fun getTotalPersonsCount(): Int = adultsCount + childrenCount
}
