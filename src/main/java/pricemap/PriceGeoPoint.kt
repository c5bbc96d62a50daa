/*
 * Describes a named, located point with its prices keyed by solution type and a counter.
 */
package pricemap

import app.locale.codes.CountryCode
import rail.routing.LocationCode

data class PriceGeoPoint(val name: String,
                         val countryCode: CountryCode,
                         val locationCode: LocationCode,
                         val lat: Double,
                         val lon: Double,
                         val solutions: Map<SolutionType, PointPrice>,
                         val statCounter: Long) {

    /**
     * Read once at construction from solutions, so it is null when there is no CHEAPEST entry.
     */
    val cheapest: PointPrice? = solutions[SolutionType.CHEAPEST]
}
