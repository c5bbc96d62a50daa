package ru.zenvinex.booking.data.network.model.payment

/**
 * The payment of a booked ticket.
 */
interface WithPaymentJson {
    val payment: PaymentJson
}
