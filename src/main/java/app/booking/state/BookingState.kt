/*
 * Sealed contract for booking event objects that report the status they stand for.
 */
package app.booking.state

sealed interface BookingState {
    val status: Booking.BookingStatus
}
