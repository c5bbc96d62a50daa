/*
 * Builds the reference data for one search query from a raw search response. Each section of the
 * response (transports, carriers, cities, countries and ports) goes through its own mapper, and
 * the query is stored unchanged next to the results.
 */
package app.search.mapping

import app.search.query.SearchQuery
import app.search.segments.ReferenceDataImpl
import ru.zenvinex.search.internal.data.network.model.SearchResponse

class SearchResponseMapper(
    private val query: SearchQuery,
) {
    private val portMapper = PortMapper()
    private val carrierMapper = CarrierMapper()
    private val transportMapper = TransportInfoMapper()
    private val cityMapper = CityMapper()
    private val countryMapper = CountryMapper()

    /**
     * The five sections are mapped independently, so a change to one mapper does not affect the
     * others.
     */
    fun toSearchResult(
        response: SearchResponse,
    ): ReferenceDataImpl {
        return ReferenceDataImpl(
            searchParams = query,
            transportInfos = transportMapper.transformTransports(response.transports),
            airlines = carrierMapper.transformCarriers(response.carriers),
            cities = cityMapper.transformCities(response.cities),
            countries = countryMapper.transformCountries(response.countries),
            ports = portMapper.transformPorts(response.ports),
        )
    }
}
