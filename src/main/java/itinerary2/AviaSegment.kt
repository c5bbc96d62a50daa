/*
 * Models one flight leg of an itinerary as an immutable Segment, adds a flight designator and
 * fixes the transport type to airplane.
 */
package itinerary2

import app.avia.model.FlightKey
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.TripIndex
import kotlin.time.Duration

data class AviaSegment(
	override val segmentIndex: SegmentIndex,
	override val recordIndex: RecordIndex,
	override val tripIndex: TripIndex,
	override val departure: itinerary2.Segment.Departure,
	override val arrival: itinerary2.Segment.Arrival,
	override val travelDuration: Duration,
	override val carrierInfo: itinerary2.Segment.CarrierInfo,
	override val isNightTransfer: Boolean,
	private val isPortChange: Boolean,
	override val isTransitVisaRequired: Boolean,
	override val cabinClass: String,
	override val transportNumber: String,
	override val fareTableExists: Boolean,
	override val transitSegments: List<String>?,
	val flightDesignator: FlightKey,
	) : itinerary2.Segment() {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    override val type: itinerary2.TransportType = itinerary2.TransportType.AIRPLANE
}
