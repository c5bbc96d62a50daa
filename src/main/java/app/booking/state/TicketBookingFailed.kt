/*
 * Singleton booking state whose status getter always returns BOOKING_FAULT.
 */
package app.booking.state

import search.params.SearchVariantBase

data object TicketBookingFailed : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = Booking.BookingStatus.BOOKING_FAULT
}
