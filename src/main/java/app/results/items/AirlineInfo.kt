package app.results.items

import place.AirlineCode

/**
 * The carrier of a train segment as the itinerary shows it.
 */
data class AirlineInfo(
    val airlineCode: String?,
    val airlineName: String?,
) {
    /** As the itinerary's mapper names a railway carrier: its code and the shown (operating) code. */
    constructor(code: AirlineCode, name: AirlineCode) : this(code.code, name.code)

    val name: String? get() = airlineName
}
