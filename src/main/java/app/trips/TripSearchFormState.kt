package app.trips

import text.UiText

/**
 * Sealed: implementations must live in this package and module.
 */
sealed interface TripSearchFormState {
    val passengersAndClassText: UiText
    val isValid: Boolean
}
