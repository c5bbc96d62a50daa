/*
 * One leg between two stations as a list of Split records; its private fields still count in
 * equality.
 */
package itinerary.model

import java.io.Serializable
import ru.zenvinex.core.main.model.TransportStation

data class Direction(
    val records: List<Split>,
    val departureStation: TransportStation,
    val arrivalStation: TransportStation,
    private val firstAirlineCode: String,
    private val isSmart: Boolean,
) : Serializable
