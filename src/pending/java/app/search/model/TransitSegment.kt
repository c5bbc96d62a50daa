package app.search.model

import place.LocationCode

/**
 * Picked out of a trip's segments by type check in SearchVariant.
 */
interface TransitSegment : Segment {

    val layoverCityCode: LocationCode

    val transitCode: LocationCode

    val isOvernightLayover: Boolean
}
