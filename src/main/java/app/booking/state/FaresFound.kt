/*
 * Event object for found fares, reporting the FARE_FOUND status through BookingState.
 */
package app.booking.state

import app.booking.state.Booking.BookingStatus.FARE_FOUND
import search.params.SearchVariantBase

data object FaresFound : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = FARE_FOUND
}
