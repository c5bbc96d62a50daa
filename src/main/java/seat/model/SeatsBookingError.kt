/*
 * Names two seat-booking error kinds, carrying no extra data.
 */
package seat.model

enum class SeatsBookingError {
    SEATS_BOOKING_ERROR,
    OBLIGATORY_SEATS_NOT_CHOOSEN
}
