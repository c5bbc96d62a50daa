package ru.zenvinex.booking.data.network.api

import ru.zenvinex.core.main.model.BookingToken

/**
 * Cancels the payment started for a booking (booking/payment/cancel.json).
 */
class CancelPaymentRequestJson(
    val token: BookingToken,
    val reason: String?,
)
