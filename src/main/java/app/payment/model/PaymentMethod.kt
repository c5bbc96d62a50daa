package app.payment.model

/**
 * The way the open booking is to be paid, as the payment summary acts on it: a card picked from the
 * saved ones or entered anew, a direct payment that needs no card form (the bank's own page, or the
 * carrier's system), Google Pay, or no method chosen yet.
 */
sealed interface PaymentMethod {
    data object Card : PaymentMethod

    data object Direct : PaymentMethod

    data object GooglePay : PaymentMethod

    data object NotSelected : PaymentMethod
}
