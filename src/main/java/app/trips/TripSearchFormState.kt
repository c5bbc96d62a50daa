package app.trips

import text.UiText

/**
 * Sealed: implementations must live in this package and module.
 */
sealed interface TripSearchFormState {
    val passengersAndClassText: UiText
    val isValid: Boolean

    /** The name the form's header shows for this kind of trip; null for the one-trip form. */
    val tripType: UiText?

    /** Whether the form offers the switch between one trip and several. */
    val showCompositeSwitch: Boolean
}
