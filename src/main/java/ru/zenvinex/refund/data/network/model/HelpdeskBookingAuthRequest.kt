/*
 * Request body pairing an auth token with a booking token, serialized as auth_token and
 * booking_token.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

class HelpdeskBookingAuthRequest(
    @SerializedName("auth_token") val authToken: String,
    @SerializedName("booking_token") val bookingToken: String
)
