/*
 * The result of a seat reservation: either the reserved-seats state on success or a
 * BookingException held as a value. Because the interface is sealed, callers can branch with an
 * exhaustive when.
 */
package ru.zenvinex.booking.data.network.api

import ru.zenvinex.booking.data.network.model.SeatsReservedStateJson
import ru.zenvinex.booking.domain.BookingException

sealed interface ReservingSeatsResult {
    class ReservingSeatsSuccess(
        val seatsReservedStateJson: SeatsReservedStateJson
    ) : ReservingSeatsResult

    class ReservingSeatsError(
        val error: BookingException
    ) : ReservingSeatsResult
}
