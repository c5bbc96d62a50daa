package app.travel.ui

import app.search.model5.CabinClass2 as CabinClass

/**
 * Actions the screen sends to TravelGroupSizeViewModel.onTriggerEvent; each one is handled by
 * exactly one branch there.
 */
sealed interface TravelGroupSizeAction {

    /** Increments the current number of adult passengers in the current search.
    */
    data class IncreaseAdultPassengerCount(val count: Int): TravelGroupSizeAction

    /**
     * Decrements the current number of adult passengers in the current search.
     */
    data class DecreaseAdultPassengerCount(val count: Int): TravelGroupSizeAction


    /**
     * Updates the cabin class.
     *
     * @param cabinClass non-null cabin class.
     */
    data class UpdateCabinClass(val cabinClass: CabinClass): TravelGroupSizeAction

    /**
     * Updates the number of passengers that are not yet adults.
     *
     * @param passengerAge an age of a passenger to increase or decrease number of their passengers.
     */
    data class IncreaseNotAdultPassenger(val passengerAge: Int): TravelGroupSizeAction


    /**
     * Updates the number of passengers that are not yet adults.
     *
     * @param passengerAge an age of a passenger to increase or decrease number of their passengers.
     */
    data class DecreaseNotAdultPassenger(val passengerAge: Int): TravelGroupSizeAction

    /**
     * Submits the pending travel group and cabin class together.
     */
    data object ApplyTravelGroupParams: TravelGroupSizeAction
}
