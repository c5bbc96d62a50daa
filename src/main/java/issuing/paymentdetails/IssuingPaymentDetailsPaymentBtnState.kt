/*
 * Payment button state: price label, a payment type that may be null, and enabled, visible and
 * loading flags.
 */
package issuing.paymentdetails

import ru.zenvinex.core.main.model.PaymentType

data class IssuingPaymentDetailsPaymentBtnState(
    val priceText: String,
    val paymentType: PaymentType?,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val isLoading: Boolean
)
