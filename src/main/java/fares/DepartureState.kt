/*
 * Departure availability as one fixed state, or as a minute threshold with one state for more than
 * it and one for less.
 */
package fares

sealed interface DepartureState : TariffOption {
    class FixedDepartureState(val state: AvailabilityState) : DepartureState
    class TimedDepartureState(
        val minutes: Long,
        val moreThanState: AvailabilityState,
        val lessThanState: AvailabilityState
    ) : DepartureState
}
