/*
 * Holds the input for a booking: one or more trip segments with locations and time, the booking
 * options, and the travel group.
 */
package app.booking.state

import java.util.Date
import ru.zenvinex.core.main.model.CabinClass
import rail.routing.LocationCode
import travel.TravelGroup

class BookingRequest(
    val tripsParams: List<TripSegment>,
    val options: BookingOptions,
    val travelGroupSize: TravelGroup
) {
    /**
     * One leg of the trip, kept in the list's order.
     */
    class TripSegment(
        val departure: LocationCode,
        val arrival: LocationCode,
        val time: Date
    )

    class BookingOptions(
        val cabinClass: CabinClass,
        val bookingTag: String,
        val bookingAgent: String
    )
}
