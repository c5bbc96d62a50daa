/*
 * Singleton booking state whose status getter always returns RESERVING_SEATS_FAULT.
 */
package app.booking.state

import search.params.SearchVariantBase

data object SeatsReservationFailed : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = Booking.BookingStatus.RESERVING_SEATS_FAULT
}
