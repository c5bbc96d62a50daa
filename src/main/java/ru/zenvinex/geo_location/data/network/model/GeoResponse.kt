package ru.zenvinex.geo_location.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The place that the geo service finds for an address: coordinates, city and country.
 */
class GeoResponse(
    @SerializedName("geo") val geo: Point,
    @SerializedName("city") val city: City,
    @SerializedName("country") val country: Country,
) {
    class Point(
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double,
    )

    class City(
        @SerializedName("code") val code: String,
        @SerializedName("country_code") val countryCode: String,
        @SerializedName("name") val name: Name,
    )

    class Country(
        @SerializedName("code") val code: String,
        @SerializedName("name") val name: Name,
    )

    /**
     * The Russian genitive form may be absent.
     */
    class Name(
        @SerializedName("en") val en: String,
        @SerializedName("ru") val ru: String,
        @SerializedName("ru_genetive") val ruGenetive: String?,
    )
}
