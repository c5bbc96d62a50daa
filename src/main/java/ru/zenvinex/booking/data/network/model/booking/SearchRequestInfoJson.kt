/*
 * Holds a search request for Gson: a group size, search options and a list of trip legs, written
 * under the keys "passengers", "options" and "parts".
 */
package ru.zenvinex.booking.data.network.model.booking

import com.google.gson.annotations.SerializedName

class SearchRequestInfoJson(

    @SerializedName("passengers")
    val travelGroupSize: TravelGroupSizeJson,

    @SerializedName("options")
    val options: SearchOptionsJson,

    @SerializedName("parts")
    val trips: List<TripJson>,
) {
    class TravelGroupSizeJson(
        val adult: Int,
        val child: Int?,
        val infant: Int?,
        val childrenAges: List<Int>?,
    )

    class SearchOptionsJson(
        val cabinClass: String,
        val agent: String?,
        val tag: String?,
    )

    /**
     * Each element of the "parts" list is one leg with departure and arrival codes and a date
     * string.
     */
    class TripJson(
        @SerializedName("departure")
        val departureCode: String,

        @SerializedName("arrival")
        val arrivalCode: String,

        @SerializedName("date")
        val departureDate: String,
    )
}
