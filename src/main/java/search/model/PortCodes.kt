package search.model

import rail.routing.LocationCode

/** The departure places found for one trip. */
interface PortCodes {
    val codes: Set<LocationCode>
}
