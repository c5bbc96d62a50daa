/*
 * Maps the JSON keys "station" and "city" onto a bus station.
 */
package ru.zenvinex.booking.data.network.model.itinerary

import com.google.gson.annotations.SerializedName

class BusStationJson(
    @SerializedName("station")
    val stationName: String,

    @SerializedName("city")
    val city: CityInfoJson,
)
