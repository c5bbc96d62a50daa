package search.model

import place.AirlineCode

/** The carriers found for one trip. */
interface CarrierCodes {
    val codes: Set<AirlineCode>
}
