/*
 * Lists the states an ancillary order passes through: formation, payment, delivery and refund.
 */
package app.ancillary3

enum class OrderStatus {
    DELIVERING,
    COMPLETED,
    PAYMENT_FINISHED,
    PAYMENT_PROCESS,
    APPENDING,

    BEGIN_FORMED,
    CREATED,
    FORMED,

    REFUNDING,
    REFUNDED,
    REFUND_FAILED,
    PARTIALLY_REFUNDED,
}
