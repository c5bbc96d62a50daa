/*
 * Click payload a passenger tab dispatches, carrying the whole tab item.
 */
package passenger.tabs

internal class PassengerTabAction(
    val tabItem: PassengerTabItem,
)
