/*
 * Gson model of a payment result: status, partial flag, payment type, device and optional redirect
 * URL.
 */
package ru.zenvinex.booking.data.network.model.payment

import com.google.gson.annotations.SerializedName

class PaymentJson(

        @SerializedName("status")
        val status: PaymentStatusJson?,

        @SerializedName("partial_payment")
        val isPartialPayment: Boolean,

        @SerializedName("payment_type")
        val paymentType: PaymentTypeJson?,

        @SerializedName("pay_device")
        val payDevice: PayDeviceJson?,

        @SerializedName("redirect_url")
        val redirectUrl: String?,

        @SerializedName("pay_states")
        val payStates: List<String> = emptyList(),
) {
    /**
     * Only "success" and "pending" have constants, so Gson yields null for any other status
     * string.
     */
    enum class PaymentStatusJson {
        @SerializedName("success")
        SUCCESS,

        @SerializedName("pending")
        PENDING,
    }
}
