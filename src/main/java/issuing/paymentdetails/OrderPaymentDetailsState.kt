package issuing.paymentdetails

import paymentdetails.PaymentDetailsRow
import text.UiText

/**
 * The payment details card of a completed (or canceled) order: the total, and when expanded the
 * rows of the tickets and services, the promo code and the bonuses.
 */
data class OrderPaymentDetailsState(
    val isVisible: Boolean,
    val isExpanded: Boolean,
    val totalPrice: String,
    val items: List<PaymentDetailsRow>,
    val promoCode: UiText?,
    val bonuses: BonusesUiState,
)
