/*
 * Singleton booking state; its status getter always returns CANCELLED.
 */
package app.booking.state

import search.params.SearchVariantBase

data object TicketCancelled : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = Booking.BookingStatus.CANCELLED
}
