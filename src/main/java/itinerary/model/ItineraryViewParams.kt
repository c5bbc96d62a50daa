/*
 * Serializable bundle for showing an itinerary: the directions plus lookup maps to stations,
 * aircraft names, airline names, transport modes and transfer cities; the last two maps and
 * flightType may be null.
 */
package itinerary.model

import app.model.TransportMode
import java.io.Serializable
import place.AirlineCode
import ru.zenvinex.api.booking.model.City
import ru.zenvinex.api.booking.model.search.FlightType
import ru.zenvinex.core.main.model.TransportStation

data class ItineraryViewParams(
    val directions: List<Direction>,
    val transportStations: Map<String, TransportStation>,
    val aircrafts: Map<String, String>,
    val airlineNames: Map<AirlineCode, String>,
    val flightType: FlightType?,
    private val cabinType: String?,
    val transportModes: Map<Int, TransportMode>?,
    val transferCities: Map<String, City>?,
) : Serializable
