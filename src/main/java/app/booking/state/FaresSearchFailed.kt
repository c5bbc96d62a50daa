/*
 * Event object for a failed fare search, reporting the SEARCHING_FARE_FAULT status through
 * BookingState.
 */
package app.booking.state

import app.booking.state.Booking.BookingStatus.SEARCHING_FARE_FAULT
import search.params.SearchVariantBase

data object FaresSearchFailed : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = SEARCHING_FARE_FAULT
}
