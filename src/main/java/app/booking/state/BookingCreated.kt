/*
 * Event object for a newly created booking, reporting the CREATED status through BookingState.
 */
package app.booking.state

import app.booking.state.Booking.BookingStatus.CREATED
import search.params.SearchVariantBase

data object BookingCreated : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = CREATED
}
