/*
 * Holds what the pay button shows: the price text, the payment type, which may be null, and a
 * loading flag.
 */
package payment.details.state

import ru.zenvinex.core.main.model.PaymentType

data class PaymentButtonState(
    val priceText: String,
    val paymentType: PaymentType?,
    val isLoading: Boolean,
) {
    override fun toString(): String =
        "Step2PaymentDetailsPaymentBtnState(priceText=$priceText, paymentType=$paymentType, isLoading=$isLoading)"
}
