/*
 * Holds the display names for a booking's airports, cities, airlines, aircraft and railway
 * stations, each keyed by its code.
 */
package app.booking.state

import app.model.TransportCode
import place.AirlineCode
import rail.routing.LocationCode

class BookingLocalization(
    val airports: Map<LocationCode, LocationInfo>,
    val cities: Map<LocationCode, LocationInfo>,
    val airlines: Map<AirlineCode, AirlineInfo>,
    val aircrafts: Map<TransportCode, AircraftName>,
    val railwayStations: Map<LocationCode, LocationInfo>
) {
    /**
     * Merged once at construction; when a code appears in both maps, the railway station entry
     * wins, because Map plus keeps the right-hand value.
     */
    val airportsAndStations: Map<LocationCode, LocationInfo> = airports + railwayStations

    override fun toString(): String =
        "BookingLocalization(airports=$airports, cities=$cities, airlines=$airlines, aircrafts=$aircrafts, " +
            "railwayStations=$railwayStations)"

    @JvmInline
    value class AircraftName(val name: String)

    data class AirlineInfo(
        val carrierCode: AirlineCode,
        val name: String
    )

    /**
     * The code and country name are private, so outside code reads only the names and the optional
     * Russian case forms.
     */
    data class LocationInfo(
        private val code: LocationCode,
        val name: String,
        val cityName: String,
        private val countryName: String,
        val ruNameCases: NameCases? = null
    )

    /**
     * Russian name forms for grammatical cases; any of them may be null.
     */
    data class NameCases(
        val inAccusative: String?,
        val fromGenetive: String?,
        val inPrepositional: String?,
    )
}
