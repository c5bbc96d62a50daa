/*
 * Bundles an itinerary, its passengers and the products available for each flight segment id into
 * one data value.
 */
package seat.model

import app.journey.FlightSegment
import app.journey.Passenger2
import app.journey.Product2
import app.journey.SeatSelectionItinerary

data class SegmentPickInfoSources(
    val itinerary: SeatSelectionItinerary,
    val passengers: List<Passenger2>,
    val availableProductsBySegments: Map<FlightSegment.Id, List<Product2>>
)
