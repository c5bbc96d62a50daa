/*
 * Defines the common shape of one itinerary leg, with indexes tying it to a record and trip plus
 * departure, arrival, carrier, duration and fare flags. Subclasses supply the values and fix the
 * transport type.
 */
package itinerary2

import java.util.Date
import kotlin.time.Duration
import place.AirlineCode as CarrierCode
import rail.routing.LocationCode
import place.LocationInfo
import place.TransportModelCode
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.TripIndex

/**
 * Sealed, so its direct subclasses must live in this module and package, and a when over them can
 * be exhaustive.
 */
sealed class Segment {
    abstract val recordIndex: RecordIndex
    abstract val tripIndex: TripIndex
    abstract val segmentIndex: SegmentIndex
    abstract val isNightTransfer: Boolean
    abstract val type: TransportType
    abstract val departure: Departure
    abstract val arrival: Arrival
    /**
     * Nullable, so callers must tell an absent value apart from an empty list.
     */
    abstract val transitSegments: List<String>?
    abstract val transportNumber: String
    abstract val travelDuration: Duration
    abstract val carrierInfo: CarrierInfo
    abstract val isTransitVisaRequired: Boolean
    abstract val cabinClass: String
    abstract val fareTableExists: Boolean

    /**
     * Marketing and operating carriers are kept as two separate fields, and the transport model
     * code may be null.
     */
    data class CarrierInfo(
        val marketingCarrier: CarrierCode,
        val operatingCarrier: CarrierCode,
        val transportModelCode: TransportModelCode?
    )

    /**
     * Has the same fields as Arrival but is a distinct type, so the two endpoints cannot be passed
     * in each other's place.
     */
    data class Departure(
        val date: Date,
        val locationCode: LocationCode,
        val locationInfo: LocationInfo,
        val terminalLabel: String?
    )

    data class Arrival(
        val date: Date,
        val locationCode: LocationCode,
        val locationInfo: LocationInfo,
        val terminalLabel: String?
    )
}
