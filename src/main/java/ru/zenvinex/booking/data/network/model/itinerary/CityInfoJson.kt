/*
 * Holds a city's name, code, country and "meta" name data; the code and the meta data may be
 * absent, so both are nullable.
 */
package ru.zenvinex.booking.data.network.model.itinerary

import com.google.gson.annotations.SerializedName

class CityInfoJson(

    @SerializedName("city")
    val cityName: String,

    @SerializedName("code")
    val cityCode: String?,

    @SerializedName("country")
    val countryName: String,

    @SerializedName("meta")
    val ruNamecases: RuNamecasesJson?,
)
