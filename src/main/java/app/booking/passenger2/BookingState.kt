/*
 * Sealed set of booking outcomes: passenger not placed, an internal message, or a list of
 * passenger validation errors.
 */
package app.booking.passenger2

sealed interface BookingState {
    data object PassengerNotPlaced : BookingState
    data class InternalState(val message: String): BookingState
    data class UserInput(val errors: List<PassengerValidationError>): BookingState
}
