/*
 * Gson request body pairing an endpoint string with a data object holding an IP.
 */
package ru.zenvinex.geo_location.data.network.model

import com.google.gson.annotations.SerializedName

class GetGeoLocationRequest(
    @SerializedName("endpoint")
    val endpoint: String,
    @SerializedName("data")
    val data: Data,
) {
    class Data(
        val ip: String,
    )
}
