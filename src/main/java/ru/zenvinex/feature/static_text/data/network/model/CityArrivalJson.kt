/*
 * Gson model of one arrival city, mapping snake_case JSON keys to a code, name and country.
 */
package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

class CityArrivalJson(
    @SerializedName("arrival_code") val arrivalCode: String,
    @SerializedName("arrival_name") val arrivalName: String,
    @SerializedName("arrival_country") val arrivalCountry: String,
)
