/*
 * Payment state of an order; PAYMENT_FAILED makes AncillaryEntry report failure.
 */
package app.ancillary3

enum class PaymentStatus {
    PAYMENT_CREATED,
    PAYMENT_FAILED,
    COMPLETED,
}
