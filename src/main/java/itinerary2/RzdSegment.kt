/*
 * Describes a rail leg of an itinerary as a concrete Segment whose transport type is fixed to RZD.
 * All shared fields come through the Segment contract, and the class adds one rail-specific flag.
 */
package itinerary2

import itinerary2.Segment.Arrival
import itinerary2.Segment.CarrierInfo
import itinerary2.Segment.Departure
import kotlin.time.Duration
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.TripIndex

/**
 * The internal constructor limits creation to this module, so code elsewhere reads these segments
 * but cannot build them.
 */
data class RzdSegment internal constructor(
    override val segmentIndex: SegmentIndex,
    override val recordIndex: RecordIndex,
    override val tripIndex: TripIndex,
    override val departure: Departure,
    override val arrival: Arrival,
    override val travelDuration: Duration,
    override val carrierInfo: CarrierInfo,
    override val isNightTransfer: Boolean,
    val isPortChange: Boolean,
    override val isTransitVisaRequired: Boolean,
    override val cabinClass: String,
    override val transportNumber: String,
    override val fareTableExists: Boolean,
    override val transitSegments: List<String>?
) : Segment() {
    /**
     * Fixed per subclass rather than passed in, so a rail segment cannot be built with another
     * transport type.
     */
    override val type: TransportType = TransportType.RZD
}
