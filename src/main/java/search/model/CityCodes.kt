package search.model

import rail.routing.LocationCode

/** The arrival places found for one trip. */
interface CityCodes {
    val codes: Set<LocationCode>
}
