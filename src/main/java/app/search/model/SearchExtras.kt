/*
 * Describes the lookup tables that travel with search results: transports, cities, ports and
 * carriers keyed by code, plus the search query. The alias getters return the very same maps and
 * query, so an implementer supplies only the five abstract properties.
 */
package app.search.model

import app.model.TransportCode
import app.search.query.SearchQuery
import java.io.Serializable
import place.AirlineCode
import rail.routing.LocationCode

interface SearchExtras : Serializable {

    val transportInfos: Map<TransportCode, TransportInfo>

    val cities: Map<LocationCode, CityInfo>

    val ports: Map<LocationCode, PortInfo>

    val searchParams: SearchQuery

    val airlines: Map<AirlineCode, CarrierInfo>

    /** The same tables under the names that the filter screen's builder reads. */
    val tripParams: SearchQuery get() = searchParams
    val transports: Map<TransportCode, TransportInfo> get() = transportInfos
    val carriers: Map<AirlineCode, CarrierInfo> get() = airlines
}
