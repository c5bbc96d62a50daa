/*
 * The outcome of cancelling a payment: either a singleton success with no payload, or an error
 * wrapping a BookingException.
 */
package ru.zenvinex.booking.data.network.api

import ru.zenvinex.booking.domain.BookingException

sealed interface CancelPaymentResult {
    object CancelPaymentSuccess : CancelPaymentResult

    class CancelPaymentError(
        val error: BookingException
    ) : CancelPaymentResult
}
