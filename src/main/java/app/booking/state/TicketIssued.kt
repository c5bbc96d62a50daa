/*
 * Singleton booking state; its status getter always returns ISSUED.
 */
package app.booking.state

import search.params.SearchVariantBase

data object TicketIssued : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = Booking.BookingStatus.ISSUED
}
