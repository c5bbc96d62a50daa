package app.results.items

/**
 * The carrier of a train segment as the itinerary shows it.
 */
data class AirlineInfo(
    val airlineCode: String?,
    val airlineName: String?,
) {
    val name: String? get() = airlineName
}
