/*
 * Holds the payment button's visibility and enabled flags; both default to false.
 */
package payment.selector

class PaymentButtonState(
    val isVisible: Boolean = false,
    val isEnabled: Boolean = false,
)
