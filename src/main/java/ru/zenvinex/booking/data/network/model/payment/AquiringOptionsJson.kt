/*
 * Gson model for payment options: "pay_devices" lists the available methods, and
 * "pay_devices_options" carries settings for some of them.
 */
package ru.zenvinex.booking.data.network.model.payment

import com.google.gson.annotations.SerializedName

class AquiringOptionsJson(
        @SerializedName("pay_devices")
        val paymentMethods: List<PaymentTypeOptionsJson.PaymentMethodJson>,

        @SerializedName("pay_devices_options")
        val paymentMethodOptions: PaymentMethodOptonsJson
) : PaymentTypeOptionsJson() {

    /**
     * These fields have no SerializedName, so Gson matches the JSON keys "googlePay", "sofort",
     * "ideal" and "spb" by property name, and an absent key leaves the field null.
     */
    class PaymentMethodOptonsJson (
            val googlePay: GooglePayOptionJson?,
            val sofort: SofortOptionJson?,
            val ideal: IdealOptionJson?,
            val spb: SpbOptionJson?
    ) {
        sealed class OptionJson
        class GooglePayOptionJson (val gateway: String, val merchantId: String) : OptionJson()
        class IdealOptionJson (
                val pk: String,
                val availableIssuers: Map<String, Collection<IssuerJson>>
        ) : OptionJson() {
            class IssuerJson (val bic: String, val name: String)
        }
        class SofortOptionJson (): OptionJson()
        class SpbOptionJson (): OptionJson()
    }
}
