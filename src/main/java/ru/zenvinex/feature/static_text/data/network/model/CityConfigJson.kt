/*
 * Pairs a departure code with the arrival cities listed for it, read by Gson.
 */
package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

class CityConfigJson(
    @SerializedName("departure_code") val departureCode: String,
    @SerializedName("arrival_list") val arrivalList: List<CityArrivalJson>
)
