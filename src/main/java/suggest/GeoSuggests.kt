/*
 * Declares the place and country lookups used for suggestions. These are a country map, places by
 * location code as a list or as a map, airports grouped by city code, nearby cities and a text
 * search. Every result comes back as an RxJava Single except the country-code lookup, which
 * suspends.
 */
package suggest

import app.locale.codes.CountryCode
import geo.Coordinates
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Single
import travel.model.Localized
import travel.model.Location2
import travel.model.Location2.LocationDetails
import travel.model.Location2.TransportSegment

interface GeoSuggests {
    val countries: Single<Map<CountryCode, Localized>>
    suspend fun getCountryCodeByLocationCode(code: LocationCode): CountryCode
    fun getPlacesByLocationCodes(locationCodes: Collection<LocationCode>): Single<List<Location2>>
    fun getPlaceMapByLocationCodes(locationCodes: Collection<LocationCode>): Single<Map<LocationCode, Location2>>
    fun getAirportsByCityCode(cityCodes: Collection<LocationCode>): Single<Map<LocationCode, List<TransportSegment>>>
    fun getNearbyCities(geoPoint: Coordinates, maxCount: Int): Single<List<LocationDetails>>
    fun searchPlaces(text: String, placeTypes: Collection<Class<out Location2>>): Single<List<Location2>>
}
