package ru.zenvinex.booking.data.network.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Sealed base for payment option models, which AquiringOptionsJson in this package extends.
 */
sealed class PaymentTypeOptionsJson {
    /**
     * Method names used in the "pay_devices" list; unlike PayDeviceJson, this set also includes
     * sofort and ideal.
     */
    enum class PaymentMethodJson {
        @SerializedName("card")
        CARD,

        @SerializedName("google_pay")
        GOOGLE_PAY,

        @SerializedName("sofort")
        SOFORT,

        @SerializedName("ideal")
        IDEAL,

        @SerializedName("sbp")
        SBP;
    }
}
