package ru.zenvinex.geo_location.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The device's public address as the IP service sees it.
 */
class IpResponse(
    @SerializedName("ip") val ip: String,
)
