/*
 * Bundles the search query with lookup maps keyed by transport, airline, location and country
 * codes and exposes them as SearchExtras; countries is private and reached by no interface
 * property.
 */
package app.search.segments

import app.locale.codes.CountryCode
import app.model.TransportCode
import app.search.model.CarrierInfo
import app.search.model.CityInfo
import app.search.model.CountryInfo
import app.search.model.PortInfo
import app.search.model.SearchExtras
import app.search.model.TransportInfo
import app.search.query.SearchQuery
import place.AirlineCode
import rail.routing.LocationCode
import java.io.Serializable

/**
 * No equals or hashCode override, so instances compare by identity.
 */
class ReferenceDataImpl(
    override val searchParams: SearchQuery,
    override val transportInfos: Map<TransportCode, TransportInfo>,
    override val airlines: Map<AirlineCode, CarrierInfo>,
    override val cities: Map<LocationCode, CityInfo>,
    private val countries: Map<CountryCode, CountryInfo>,
    override val ports: Map<LocationCode, PortInfo>
) : SearchExtras, Serializable
