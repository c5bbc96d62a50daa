/*
 * Pairs an airport name with its city record, which Gson reads from the "city" key.
 */
package ru.zenvinex.booking.data.network.model.itinerary

import com.google.gson.annotations.SerializedName

class AirportInfoJson(
    @SerializedName("airport")
    val name: String,

    @SerializedName("city")
    val city: CityInfoJson
) {
    /**
     * The city code is nullable, so reading this property throws a NullPointerException when the
     * code is absent.
     */
    val cityCode get() = city.cityCode!!
}
