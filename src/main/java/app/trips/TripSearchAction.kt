/*
 * Lists the user actions of the trip search form. The object cases carry no data, and the class
 * cases name the trip they act on by its TripIndex.
 */
package app.trips

import ru.zenvinex.core.main.model.TripIndex

sealed interface TripSearchAction {
    data object SwitchDirectionsClick : TripSearchAction
    data object SwitchCompositeClick : TripSearchAction
    data object PassengersSelectClick : TripSearchAction
    data object ThereDateClick : TripSearchAction
    data object BackDateClick : TripSearchAction
    data object AddNewTripClick : TripSearchAction
    data object SearchClick : TripSearchAction
    data class DateClick(val tripIndex: TripIndex) : TripSearchAction
    data class FromDirectionClick(val tripIndex: TripIndex) : TripSearchAction
    data class ThereDirectionClick(val tripIndex: TripIndex) : TripSearchAction
    data class RemoveTripClick(val tripIndex: TripIndex) : TripSearchAction
}
