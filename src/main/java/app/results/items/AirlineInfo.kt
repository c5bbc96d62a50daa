package app.results.items

/**
 * The carrier of a train segment as the itinerary shows it.
 */
data class AirlineInfo(
    val code: String?,
    val name: String?,
)
