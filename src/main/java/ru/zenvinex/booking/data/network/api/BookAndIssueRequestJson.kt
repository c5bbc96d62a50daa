/*
 * Gson request body for a booking call that combines contact details, passengers, insurance codes,
 * bonus use, VIP acceptance and payment data. In a card payment, the card is either a saved
 * account card with its CVV or the full data of a new card. An SBP payment fixes its payment type
 * and device and carries an empty sbp object. Unless the caller passes other values, notify
 * defaults to "default" and v to "2.0".
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.annotations.SerializedName
import ru.zenvinex.booking.data.network.model.contact_details.ContactDetailsJson
import ru.zenvinex.booking.data.network.model.payment.PayDeviceJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeJson

class BookAndIssueRequestJson(
    val promoCode: String?,
    val authToken: String?,
    val details: ContactDetailsJson?,
    val token: String,
    val consentMarketing: List<ConsentMarketingNewsChannelJson>?,
    val passengers: PassengerGroupForRequestJson,
    val checkingUrl: String,
    @SerializedName("insurance_codes") val selectedInsurancesCodes: List<String>,
    @SerializedName("notify") val smsNotifications: String = "default",
    val bonus: BonusUsageJson,
    val vipStatus: VipStatusJson,
    val customer: RequestCustomerModelJson?,
    val v: String = "2.0",
    val options: RequestOptionsJson?,
    val payment: PaymentInfoJson,
    val clientName: String?,
    val clientVersion: String?,
) {

    /**
     * Gson writes the fields of the runtime implementation, so the card JSON has either the
     * account_card_id shape or the new-card shape.
     */
    interface BankCardJson {
        class AccountCardJson(
            @SerializedName("account_card_id") val accountCardId: String,
            val cvv: String,
        ) : BankCardJson

        class NewCardJson(
            @SerializedName("cardholder") val cardholder: String,
            @SerializedName("pan") val pan: String,
            @SerializedName("exp_date_year") val expYear: String,
            @SerializedName("exp_date_month") val expMonth: String,
            @SerializedName("cvv") val cvv: String,
        ) : BankCardJson
    }

    class BonusUsageJson(
        val useAmount: Long
    )

    /**
     * Only email is defined, and it is written as lowercase "email".
     */
    enum class ConsentMarketingNewsChannelJson {
        @SerializedName("email") EMAIL
    }

    /**
     * Every subclass supplies paymentType and payDevice; the card variant adds the card itself.
     */
    sealed class PaymentInfoJson(
        val paymentType: PaymentTypeJson,
        val payDevice: PayDeviceJson,
    ) {
        class CardJson(
            paymentType: PaymentTypeJson,
            payDevice: PayDeviceJson,
            val card: BankCardJson,
        ) : PaymentInfoJson(paymentType, payDevice)

        class SbpJson : PaymentInfoJson(PaymentTypeJson.ACQUIRING, PayDeviceJson.SBP) {
            // Sent as an empty object
            val sbp: Any = Any()
        }
    }

    class VipStatusJson(
        val accepted: Boolean
    )
}
