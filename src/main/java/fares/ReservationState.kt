/*
 * Reservation availability, either fixed or split by a minute threshold into more-than and
 * less-than states.
 */
package fares

sealed interface ReservationState : TariffOption {
    class FixedState(val state: AvailabilityState) : ReservationState

    class TimedState(
        val minutes: Long, val moreThanState: AvailabilityState, val lessThanState: AvailabilityState
    ) : ReservationState
}
