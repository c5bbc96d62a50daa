/*
 * Holds one trip's ordered segments and derives the trip's overall departure and arrival from its
 * first and last segment.
 */
package itinerary2

import ru.zenvinex.core.main.model.TripIndex

data class ItineraryTrip(
    val tripIndex: TripIndex,
    val segments: List<Segment>
) {
    /**
     * Evaluated once when the object is built, so an empty segments list throws at construction.
     */
    val arrival: Segment.Arrival = segments.last().arrival

    val departure: Segment.Departure = segments.first().departure
}
