/*
 * Waiting state holding a redirect URL, which may be null, and a list of waiting statuses.
 */
package payment2

data class PaymentWaiting(
    val redirectUrl: PaymentRedirectUrl?,
    val paymentStates: List<PaymentStatus.Waiting.WaitingStatus>,
) : PaymentState
