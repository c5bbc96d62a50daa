/*
 * Carries an auth token and a booking token under their JSON keys; compelled defaults to null.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

class RefundBookingAuthRequest(
    @SerializedName("auth_token")
    val authToken: String,
    @SerializedName("token")
    val bookingToken: String,
    @SerializedName("compelled")
    val isCompelled: Boolean? = null
)
