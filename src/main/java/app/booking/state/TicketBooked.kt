/*
 * Singleton booking state; its status getter always returns BOOKED.
 */
package app.booking.state

import search.params.SearchVariantBase

data object TicketBooked : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = Booking.BookingStatus.BOOKED
}
