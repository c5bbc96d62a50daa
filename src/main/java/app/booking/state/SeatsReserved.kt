/*
 * Singleton booking state whose status getter always returns SEATS_RESERVED.
 */
package app.booking.state

import search.params.SearchVariantBase

data object SeatsReserved : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = Booking.BookingStatus.SEATS_RESERVED
}
