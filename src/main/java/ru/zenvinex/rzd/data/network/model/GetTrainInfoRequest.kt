package ru.zenvinex.rzd.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Seat-map request for one record of a booking.
 */
class GetTrainInfoRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("record_index")
    val recordIndex: Int,
    @SerializedName("platform")
    val platform: String
)
