/*
 * Singleton booking state; its status getter always returns ISSUING.
 */
package app.booking.state

import search.params.SearchVariantBase

data object TicketIssuing : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = Booking.BookingStatus.ISSUING
}
