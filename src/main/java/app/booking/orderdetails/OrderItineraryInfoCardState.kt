/*
 * Itinerary card display data with every field defaulted; only the trip count is nullable.
 */
package app.booking.orderdetails

data class OrderItineraryInfoCardState(
        val departureCity: String = "",
        val arrivalCity: String = "",
        val acrossTripsCount: String? = "",
        val isRoundTrip: Boolean = false,
        val isCompositeTrip: Boolean = false
)
