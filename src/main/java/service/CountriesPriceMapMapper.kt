/*
 * Flattens a countries price map response into MapPoints by concatenating the cities of every
 * country in response order, one PriceGeoPoint per city. The country grouping is lost, apart from
 * each city's own countryCode. The display name comes from the ru field, latitude from the first
 * coords element and longitude from the last. The solutions map always gets a CHEAPEST entry and
 * gets a DIRECT entry only when the city carries a direct solution.
 */
package service

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale2.DateUtils
import rail.routing.LocationCode
import rail.routing.LocationCode.CodeType
import pricemap.MapPoints
import pricemap.PointPrice
import pricemap.PriceGeoPoint
import pricemap.SolutionType
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.pricemap.data.network.model.CountriesPriceMapResponseJson

internal object CountriesPriceMapMapper {

    /**
     * A coords list with one element gives equal lat and lon, and an empty one throws before any
     * point is returned.
     */
    fun toCountriesPriceMap(response: CountriesPriceMapResponseJson): MapPoints = MapPoints(
        response.countries.flatMap { it.cities }.map { geoPoint ->
            PriceGeoPoint(
                name = geoPoint.name.ru,
                countryCode = CountryCode(geoPoint.countryCode),
                locationCode = LocationCode(geoPoint.code, CodeType.IATAX),
                lat = geoPoint.coords.first().toDouble(),
                lon = geoPoint.coords.last().toDouble(),
                solutions = buildMap {
                    // The cheapest solution is required. An empty dates list throws on first().
                    // With one date, getOrNull(1) returns null, so there is no return date.
                    geoPoint.solutions.cheapest.apply {
                        put(
                            SolutionType.CHEAPEST,
                            PointPrice(
                                Price(price.amount, CurrencyCode(price.currency)),
                                DateUtils.parseStandardDate(dates.first()),
                                dates.getOrNull(1)?.let { DateUtils.parseStandardDate(it) },
                            ),
                        )
                    }
                    // DIRECT follows the same date rule as CHEAPEST, and a null direct leaves the
                    // key absent, so readers of solutions must treat DIRECT as optional.
                    geoPoint.solutions.direct?.let {
                        put(
                            SolutionType.DIRECT,
                            PointPrice(
                                Price(it.price.amount, CurrencyCode(it.price.currency)),
                                DateUtils.parseStandardDate(it.dates.first()),
                                it.dates.getOrNull(1)?.let { DateUtils.parseStandardDate(it) },
                            ),
                        )
                    }
                },
                statCounter = geoPoint.statCounter,
            )
        }
    )
}
