/*
 * Payment outcomes that InformationViewModel derives from payment status, with NONE meaning none
 * applies.
 */
package app.payment.information

enum class PaymentState {
    CANCELLED,

    FIRST_PAYMENT_ACCEPTED,

    CANCELLED_BY_PAYMENT_ERROR,

    CANCELLED_BY_USER,

    NONE
}
