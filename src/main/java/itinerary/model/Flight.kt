/*
 * Serializable flight segment located by segment, record and trip indexes, carrying schedule,
 * airports, carriers, terminals and transfer flags, plus a key derived from airline code and
 * flight number.
 */
package itinerary.model

import app.avia.model.FlightKey
import java.io.Serializable
import java.util.Date
import place.AirlineCode
import place.FlightNumbers
import ru.zenvinex.api.booking.model.AirlineJson

data class Flight(
    val segmentIndex: Int,
    val recordIndex: Int,
    val tripIndex: Int,
    val departureDate: Date?,
    val arrivalDate: Date?,
    val flightTime: Double,
    val departureAirportCode: String?,
    val equipment: String?,
    val airline: AirlineJson?,
    val operatingCarrier: AirlineJson?,
    val arrivalAirportCode: String?,
    val isNightTransfer: Boolean,
    val hasTransitVisa: Boolean,
    private val departureTerminal: String?,
    private val arrivalTerminal: String?,
    private val cabinClass: String?,
    val transportNumber: String?,
    val fullFlightNumber: String?,
    val transitSegments: List<String>?,
) : Serializable {

    /**
     * Built when the object is constructed, so airline and transportNumber must both be non-null
     * or construction throws NullPointerException; as a body property it is left out of equals and
     * hashCode.
     */
    val flightKey = FlightKey(AirlineCode(airline!!.code), FlightNumbers(transportNumber!!))
}
