/*
 * Lists the results that callers hand to Payment3dsViewModel.onPaymentResult.
 */
package mainflow.step_payment.root

enum class PaymentOutcome {

    SUCCESS,

    CANCELLED,

    ERROR,

    UNKNOWN,
}
