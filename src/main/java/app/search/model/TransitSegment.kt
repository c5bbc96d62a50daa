package app.search.model

import org.joda.time.DateTime
import rail.routing.LocationCode

/**
 * Picked out of a trip's segments by type check in SearchVariant.
 */
interface TransitSegment : Segment {

    val layoverCityCode: LocationCode?

    val transitCode: LocationCode?

    val isOvernightLayover: Boolean

    /** The train's departure and arrival in their stations' own zones, as the day offsets read them. */
    val localDepartureTime: DateTime
        get() = departureTime

    val localArrivalTime: DateTime
        get() = arrivalTime
}
