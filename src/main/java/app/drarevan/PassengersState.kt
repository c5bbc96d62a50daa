/*
 * Immutable snapshot of seat picking; selection is nullable, and both pick lists hold
 * PassengerPick pairs.
 */
package app.drarevan

import app.journey.Product2

internal data class PassengersState(
 val selectedPassengerIndex: Int,
 val selection: Product2?,
 val passengerPicks: List<PassengerPick>,
 val isFreeSeatAvailable: Boolean,
 val unvalidatedPicks: List<PassengerPick>,
)
