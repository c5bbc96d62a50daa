/*
 * Bundles keyed reference maps into a TransportCatalog, exposing the carrier, city and port maps
 * as its overrides and keeping the transport and country maps private to the class.
 */
package app.travel

import app.locale.codes.CountryCode
import rail.routing.CarrierCode
import rail.routing.CarrierInfo
import rail.routing.CityInfo
import rail.routing.CountryInfo
import rail.routing.LocationCode
import rail.routing.PortInfo
import rail.routing.TransportCatalog
import rail.routing.TransportCode
import rail.routing.TransportInfo

class ReferenceDataImpl(
    private val transports: Map<TransportCode, TransportInfo>,
    override val carriers: Map<CarrierCode, CarrierInfo>,
    override val cities: Map<LocationCode, CityInfo>,
    private val countries: Map<CountryCode, CountryInfo>,
    override val ports: Map<LocationCode, PortInfo>
) : TransportCatalog
