/*
 * Singleton booking state whose status getter always returns POSTPROCESSING.
 */
package app.booking.state

import search.params.SearchVariantBase

data object TicketPostprocessing : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = Booking.BookingStatus.POSTPROCESSING
}
