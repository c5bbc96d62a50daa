/*
 * One record index's flight segments plus whether a fare table exists.
 */
package itinerary.model

import java.io.Serializable

data class Split(
    val recordIndex: Int,
    val segments: List<Flight>,
    val fareTableExists: Boolean,
) : Serializable
