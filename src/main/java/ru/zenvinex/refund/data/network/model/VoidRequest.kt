/*
 * Void request for a booking; version goes out under key v and defaults to 2.0.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

data class VoidRequest(
    @SerializedName("auth_token")
    val authToken: String,
    @SerializedName("token")
    val bookingToken: String,
    @SerializedName("v")
    val version: String = "2.0"
)
