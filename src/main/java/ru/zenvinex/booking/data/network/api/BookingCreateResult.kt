/*
 * Models a booking-create response as one of two cases: the created booking state, or a
 * BookingException held as a value. A when over the result can therefore cover both cases.
 */
package ru.zenvinex.booking.data.network.api

import ru.zenvinex.booking.data.network.model.BookingCreatedStateJson
import ru.zenvinex.booking.domain.BookingException

sealed interface BookingCreateResult {
    class BookingCreateSuccess(
        val bookingCreatedState: BookingCreatedStateJson
    ): BookingCreateResult

    class BookingCreateError(
        val error: BookingException
    ): BookingCreateResult
}
