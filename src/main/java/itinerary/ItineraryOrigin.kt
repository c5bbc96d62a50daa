package itinerary

/**
 * The screen that opened the itinerary, as the itinerary request carries it.
 */
enum class ItineraryOrigin {
    /** The order screen of a booked order. */
    ORDER,
}
