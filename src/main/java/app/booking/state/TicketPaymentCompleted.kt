/*
 * Singleton booking state whose status getter always returns PAYMENT_COMPLETED.
 */
package app.booking.state

import search.params.SearchVariantBase

data object TicketPaymentCompleted : SearchVariantBase(), BookingState {
    override val status: Booking.BookingStatus
        get() = Booking.BookingStatus.PAYMENT_COMPLETED
}
