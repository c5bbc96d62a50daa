/*
 * Arrival country read by Gson, with the same code and name keys as a city arrival.
 */
package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

class CountryArrivalJson(
    @SerializedName("arrival_code") val arrivalCode: String,
    @SerializedName("arrival_name") val arrivalName: String,
)
