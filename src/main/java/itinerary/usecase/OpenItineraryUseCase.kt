package itinerary.usecase

import ru.zenvinex.itinerary.navigation.ItineraryStep

/**
 * Opens the flight details of the booking in progress, as shown from [ItineraryStep] (the booking
 * step whose banner was tapped).
 */
interface OpenItineraryUseCase {
    fun open(step: ItineraryStep)
}
