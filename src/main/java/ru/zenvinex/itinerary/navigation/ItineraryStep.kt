package ru.zenvinex.itinerary.navigation

/**
 * Where the itinerary (flight details) is shown from: the two booking steps or the thank-you
 * screen after booking.
 */
enum class ItineraryStep {
    STEP1,
    STEP2,
    THANKS,
}
