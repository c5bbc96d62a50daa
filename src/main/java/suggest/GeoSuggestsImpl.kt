/*
 * Implements the geo lookups by delegating to city, port and country repositories, plus a
 * nearby-cities source. The repositories are taken from the dependencies once, at construction.
 * Lookups that span several repositories run their Singles together with Single.zip and merge the
 * lists, so an error from any one source fails the whole result. Text search builds one source per
 * place type lazily on subscription and then zips them through the companion helpers.
 */
package suggest

import app.locale.codes.CountryCode
import geo.Coordinates
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Single
import suggestion.CitiesRepo
import suggestion.NearbyCitiesSource
import suggestion.PortsRepo
import suggestion.SuggestionsSource
import suggests.SuggestsDependencies
import travel.model.Localized
import travel.model.Location2
import travel.model.Location2.LocationDetails
import travel.model.Location2.TransportSegment

internal class GeoSuggestsImpl(
    localStorage: SuggestsDependencies,
    private val findNearestCities: NearbyCitiesSource
) : GeoSuggests {
    private val cityStorage: CitiesRepo = localStorage.getCityRepository()
    private val countryStorage: SuggestionsSource = localStorage.getCountryRepository()
    private val airportStorage: PortsRepo = localStorage.getPortRepository()

    override fun getNearbyCities(geoPoint: Coordinates, maxCount: Int): Single<List<LocationDetails>> {
        return findNearestCities.findNearbyCities(geoPoint, maxCount)
    }

    /**
     * This is a getter, so each read builds a new Single from the country source. When two
     * countries share a country code, associateBy keeps the last one.
     */
    override val countries: Single<Map<CountryCode, Localized>>
        get() = countryStorage.getSuggestions().map(CountryMapper::invoke)

    /**
     * The result lists cities first and then ports, with no deduplication. A code that exists as
     * both a city and a port therefore appears twice.
     */
    override fun getPlacesByLocationCodes(locationCodes: Collection<LocationCode>): Single<List<Location2>> {
        return Single.zip(cityStorage.findCitiesByCodes(locationCodes), airportStorage.findPortsByCodes(locationCodes),
            PlusLists::invoke
        )
    }

    override fun getAirportsByCityCode(cityCodes: Collection<LocationCode>): Single<Map<LocationCode, List<TransportSegment>>> {
        return airportStorage.findPortsByCities(cityCodes)
    }

    /**
     * Results follow the order of placeTypes, and classes other than LocationDetails and
     * TransportSegment are dropped. A repeated type runs the same search again. For example,
     * [TransportSegment, LocationDetails] returns port matches before city matches.
     */
    override fun searchPlaces(text: String, placeTypes: Collection<Class<out Location2>>): Single<List<Location2>> {
        return concatSources {
            placeTypes.mapNotNull {
                when (it) {
                    LocationDetails::class.java -> cityStorage.searchCities(text)
                    TransportSegment::class.java -> airportStorage.searchPorts(text)
                    else -> null
                }
            }
        }
    }

    /**
     * Suspends while the city for the code is loaded, then returns that city's country code.
     */
    override suspend fun getCountryCodeByLocationCode(code: LocationCode): CountryCode {
        val city = cityStorage.loadCity(code)
        return city.countryCode
    }

    /**
     * Airports are added before cities, so when a code matches both, associateBy keeps the city.
     * For example, airport X and city X give map entry X to the city.
     */
    override fun getPlaceMapByLocationCodes(locationCodes: Collection<LocationCode>): Single<Map<LocationCode, Location2>> {
        return Single.zip(airportStorage.findPortsByCodes(locationCodes), cityStorage.findCitiesByCodes(locationCodes)
        ) { airports: List<TransportSegment>, cities: List<LocationDetails> ->
            combineToMapByCode(airports, cities)
        }
    }

    /**
     * Keys each localized country by its country code.
     */
    private object CountryMapper : Function1<List<Localized>, Map<CountryCode, Localized>> {
        override fun invoke(p1: List<Localized>): Map<CountryCode, Localized> {
            return p1.associateBy { country: Localized ->
                country.countryCode
            }
        }
    }

    /**
     * Returns a new list that holds the first list's items followed by the second's.
     */
    private object PlusLists : Function2<List<Location2>, Iterable<Location2>, List<Location2>> {
        override fun invoke(a: List<Location2>, b: Iterable<Location2>): List<Location2> {
            return a + b
        }
    }

    companion object {
        // Joins the results of all sources into one list, skipping anything that is not a list
        private fun reduceLists(lists: Array<Any?>): List<Location2> {
            return lists
                .mapNotNull { it as? List<Location2> }
                .reduce(List<Location2>::plus)
        }

        /**
         * On duplicate codes, entries from newData replace those from prevData.
         */
        private fun combineToMapByCode(prevData: List<Location2>, newData: List<Location2>): Map<LocationCode, Location2> {
            return (prevData + newData).associateBy { it.code }
        }

        // Builds the sources lazily on subscription and zips them into a single result
        private fun concatSources(block: () -> List<Single<out List<Location2>>>): Single<List<Location2>> {
            // Because block runs inside fromCallable, the repository searches start only on
            // subscription. Any exception thrown in block becomes an error of the returned Single.
            return Single
                .fromCallable(block)
                .flatMap { zipSources(it) }
        }

        private fun zipSources(sources: List<Single<out List<Location2>>>): Single<List<Location2>> {
            // When no requested place type is supported there is nothing to zip. An empty list is
            // emitted directly, and reduce never runs on zero lists.
            if (sources.isEmpty()) return Single.just(emptyList<Location2>())
            return Single.zip(sources) { reduceLists(it) }
        }
    }
}
