/*
 * Discount breakdown texts for the payment summary, where each separate part is optional.
 */
package app.payment.details

import java.io.Serializable
import text.UiText

/**
 * totalDiscount is always present.
 */
data class PaymentDetailsDiscountState(
    val promoCode: UiText?,
    val bonuses: UiText?,
    val serviceDiscount: UiText?,
    val brandName: String,
    val totalDiscount: UiText,
) : Serializable
