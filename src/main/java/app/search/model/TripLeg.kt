package app.search.model

import java.io.Serializable
import place.AirlineCode

/**
 * A leg's note and its route list may both be null.
 */
interface TripLeg : Serializable {

    val fromName: String

    val toName: String

    val note: String?

    val routes: List<AirlineCode>?
}
