package app.search.model

import app.model.TransportMode
import rail.routing.LocationCode

interface Segment : SegmentBase {

    val flightNumber: String

    val isCodeShare: Boolean

    val cabinClass: TripLeg

    /** The leg's carriers ([cabinClass]), under the name the analytics events read. */
    val carriers: TripLeg
        get() = cabinClass

    /**
     * May be null. getTransportCodes keeps nulls, while getLeafTransportCodes drops them.
     */
    val transportCode: String?

    val stopCodes: List<LocationCode>

    val hasTransitVisa: Boolean

    val isNightTransfer: Boolean

    val displayName: String

    val segmentId: TransportMode

    val fareClass: String
}
