/*
 * Converts airline codes and flight keys to and from strings; each list method maps its
 * single-value counterpart.
 */
package app.order3

import app.avia.model.FlightKey
import place.AirlineCode
import place.FlightNumbers

class FlightCodeConverter {

    fun toCodeString(value: AirlineCode): String = value.toString()

    fun toCodeStrings(value: List<AirlineCode>): List<String> = value.map { toCodeString(it) }

    /**
     * Writes carrier and number joined by a hyphen, the form parseFlightDesignator splits.
     */
    fun toFlightDesignatorString(value: FlightKey): String =
            "${value.carrierCode}-${value.flightNumber}"

    fun toFlightDesignatorStrings(value: List<FlightKey>): List<String> =
            value.map { value: FlightKey ->
                toFlightDesignatorString(
                        value = value
                )
            }

    fun parseCarrierCode(value: String): AirlineCode = AirlineCode(value)

    fun parseCarrierCodes(value: List<String>): List<AirlineCode> = value.map {
        parseCarrierCode(it)
    }

    /**
     * Splitting "SU-100" gives "SU" and "100"; input without a hyphen throws on tokens[1], and
     * text after a second hyphen is ignored.
     */
    fun parseFlightDesignator(value: String): FlightKey {
        val tokens = value.split("-")
        return FlightKey(AirlineCode(tokens[0]), FlightNumbers(tokens[1]))
    }

    fun parseFlightDesignators(value: List<String>): List<FlightKey> = value.map {
        parseFlightDesignator(it)
    }
}
