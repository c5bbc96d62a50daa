package tripmodel

import app.avia.model.FlightKey
import java.util.Date
import place.AirlineCode

/**
 * One direction of an order in the order list: from its first departure to its last arrival.
 * [date] is the departure as stored (ISO 8601), [departureDate] and [returnDate] its departure and
 * arrival as dates. [flights], [airlineCodes] and [transportTypes] run in step, one entry a flight.
 */
data class Trip(
    val origin: String,
    val destination: String,
    val date: String?,
    val departureDate: Date?,
    val returnDate: Date?,
    val durationMinutes: Double,
    val transferCount: Int,
    val flights: List<FlightKey>,
    val airlineCodes: List<AirlineCode>,
    val transportTypes: List<TransportType>,
)
