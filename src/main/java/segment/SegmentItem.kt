/*
 * Holds one flight with its record and segment indices, its seat products and its direction type.
 */
package segment

import ancillary2.AirplaneSeatAncillary
import booking.seats.TravelDirection
import itinerary.model.Flight

class SegmentItem(
    val id: String,
    val segmentIndex: Int,
    val recordIndex: Int,
    val segmentProducts: List<AirplaneSeatAncillary>,
    val directionType: TravelDirection,
    val flight: Flight,
)
