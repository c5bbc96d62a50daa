/*
 * Tab state: a passenger plus display flags, delegating Passenger members to it.
 */
package passenger.tabs

import passengers.Passenger

internal data class PassengerTabItem(
    val passenger: Passenger,
    val isRequiredFreeSeats: Boolean,
    val isUnvalidated: Boolean,
    val isSelected: Boolean,
) : Passenger by passenger
