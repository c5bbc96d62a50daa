/*
 * Enum for PaymentJson's "pay_device" field, mapping "card", "sbp" and "google_pay".
 */
package ru.zenvinex.booking.data.network.model.payment

import com.google.gson.annotations.SerializedName

enum class PayDeviceJson {

    @SerializedName("card")
    CARD,

    @SerializedName("sbp")
    SBP,

    @SerializedName("google_pay")
    GOOGLE_PAY
}
