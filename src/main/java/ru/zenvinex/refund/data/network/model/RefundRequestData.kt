/*
 * Refund details carried as the data payload of RefundRequest; partialRefund defaults to null, but
 * cause and cancelSeats must be passed explicitly, even as null.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

class RefundRequestData(
    @SerializedName("type")
    val type: String,
    @SerializedName("cause")
    val cause: String?,
    @SerializedName("partial_refund")
    val partialRefund: String? = null,
    @SerializedName("cancel_seats")
    val cancelSeats: Boolean?
)
