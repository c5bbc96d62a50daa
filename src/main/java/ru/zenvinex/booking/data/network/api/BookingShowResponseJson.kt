/*
 * Wraps the booking state that a booking show response carries.
 */
package ru.zenvinex.booking.data.network.api

import ru.zenvinex.booking.data.network.model.BookingStateJson

class BookingShowResponseJson(
    val bookingState: BookingStateJson,
)
