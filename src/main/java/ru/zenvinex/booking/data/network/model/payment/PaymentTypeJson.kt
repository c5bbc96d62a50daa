/*
 * Wire values "acquiring" and "gds" for PaymentJson's "payment_type" field.
 */
package ru.zenvinex.booking.data.network.model.payment

import com.google.gson.annotations.SerializedName

enum class PaymentTypeJson {

    @SerializedName("acquiring")
    ACQUIRING,

    @SerializedName("gds")
    GDS,
}
