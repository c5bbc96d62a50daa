package ticketdetails

import airline.api.AirlinesRepo
import search.callbacks.TripSelectionListener

/**
 * Dependencies of a ticket's details: airlines, the chosen trip, mileage cards, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getAirlinesRepo(): AirlinesRepo
    fun getAirlinesRepository(): AirlinesRepo
    fun getTripSelectionListener(): TripSelectionListener
}
