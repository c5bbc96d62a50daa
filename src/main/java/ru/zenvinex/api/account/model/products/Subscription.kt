package ru.zenvinex.api.account.model.products

import payment.card.BankCardJson
import java.util.Date

/**
 * A paid subscription of a product: its token (for closing it), whether the server counts it as
 * active, until when it runs and how it is paid ("card", "apple_pay" or "google_pay").
 */
data class Subscription(
    val token: String = "",
    val isActive: Boolean = false,
    val expireDate: Date? = null,
    val paymentMethod: String? = null,
    val card: BankCardJson? = null,
) {
    val isPaidByCard: Boolean get() = paymentMethod == "card"
    val isPaidByApplePay: Boolean get() = paymentMethod == "apple_pay"
    val isPaidByGooglePay: Boolean get() = paymentMethod == "google_pay"
}
