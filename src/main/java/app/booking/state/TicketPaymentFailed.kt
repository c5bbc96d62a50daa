/*
 * Singleton booking state whose status getter always returns PAYMENT_FAULT.
 */
package app.booking.state

import search.params.SearchVariantBase

data object TicketPaymentFailed : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = Booking.BookingStatus.PAYMENT_FAULT
}
