/*
 * Railway station name and city, from JSON keys.
 */
package ru.zenvinex.booking.data.network.model.itinerary

import com.google.gson.annotations.SerializedName

class RailwayStationInfoJson(
    @SerializedName("station")
    val stationName: String,

    @SerializedName("city")
    val city: CityInfoJson,
) {
    /**
     * Throws NullPointerException if the city has no code.
     */
    val cityCode get() = city.cityCode!!
}
