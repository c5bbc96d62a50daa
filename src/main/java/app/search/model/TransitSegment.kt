package app.search.model

import rail.routing.LocationCode

/**
 * Picked out of a trip's segments by type check in SearchVariant.
 */
interface TransitSegment : Segment {

    val layoverCityCode: LocationCode?

    val transitCode: LocationCode?

    val isOvernightLayover: Boolean
}
