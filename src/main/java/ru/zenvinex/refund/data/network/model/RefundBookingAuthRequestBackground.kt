package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * An automatic refund carried out in the background (v2/execute_refund), of the given type.
 */
class RefundBookingAuthRequestBackground(
    @SerializedName("token") val bookingToken: String,
    @SerializedName("auth_token") val authToken: String,
    @SerializedName("refund_type") val refundType: String,
)
