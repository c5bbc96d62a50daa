package pelmetix

import java.io.Serializable

/**
 * Information about a specific leg of the itinerary.
 *
 * @property departureAirportCode Departure airport code.
 * @property arrivalAirportCode Arrival airport code.
 * @property airlineCode Airline code.
 * @property ruleId Rule identifier.
 * @property flightNumber Flight number.
 */
class ItineraryInfo(
    val departureAirportCode: String,
    val arrivalAirportCode: String,
    val airlineCode: String?,
    val ruleId: Int,
    val flightNumber: String?
) : Serializable {
    /**
     * Two legs are equal only when all five fields match. A null airlineCode or flightNumber
     * matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryInfo) return false

        if (departureAirportCode != other.departureAirportCode) return false
        if (arrivalAirportCode != other.arrivalAirportCode) return false
        if (airlineCode != other.airlineCode) return false
        if (ruleId != other.ruleId) return false
        if (flightNumber != other.flightNumber) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares, so equal legs share a hash; null fields
     * contribute 0. Change both together when adding a field.
     */
    override fun hashCode(): Int {
        var result = departureAirportCode.hashCode()
        result = 31 * result + arrivalAirportCode.hashCode()
        result = 31 * result + (airlineCode?.hashCode() ?: 0)
        result = 31 * result + ruleId.hashCode()
        result = 31 * result + (flightNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ItineraryInfo(departureAirportCode=$departureAirportCode, arrivalAirportCode=$arrivalAirportCode, " +
            "airlineCode=$airlineCode, ruleId=$ruleId, flightNumber=$flightNumber)"

}
