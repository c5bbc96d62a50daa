/*
 * Identifies a flight by carrier code plus flight number, with value equality over both fields and
 * a carrier-number text form.
 */
package app.avia.model

import java.io.Serializable
import place.AirlineCode
import place.FlightNumbers

class FlightKey(
    val carrierCode: AirlineCode,
    val flightNumber: FlightNumbers
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightKey) return false

        if (carrierCode != other.carrierCode) return false
        if (flightNumber != other.flightNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = carrierCode.hashCode()
        // Uses the usual 31-multiplier combination, so keys with the same carrier and number
        // always hash alike.
        result = 31 * result + flightNumber.hashCode()
        return result
    }

    override fun toString(): String {
        // Renders the carrier, a hyphen, then the flight number, using each part's own toString.
        return "${carrierCode}-$flightNumber"
    }
}
