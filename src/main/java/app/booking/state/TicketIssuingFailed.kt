/*
 * Singleton booking state whose status getter always returns ISSUING_FAULT.
 */
package app.booking.state

import search.params.SearchVariantBase

data object TicketIssuingFailed : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = Booking.BookingStatus.ISSUING_FAULT
}
