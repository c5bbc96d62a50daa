package booking.itinerary.state

import java.util.Date

/**
 * What the second step's itinerary banner shows: the route's first and last place codes, how many
 * trips lie between the first and the last (null for none), the departure date, the number of
 * travellers and, for a round trip, the date back.
 */
data class ItineraryState(
    val originCode: String,
    val destinationCode: String,
    val additionalTripsCount: Int?,
    val departDate: Date,
    val cities: Int,
    val returnDate: Date?,
)
