/*
 * Maps a city-level price map response to PriceMap with the same per-city conversion as the
 * countries mapper, minus the flattening step, and turns a point into RouteInfo. Cities keep their
 * response order, and coords give latitude from the first element and longitude from the last.
 */
package service

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale2.DateUtils
import rail.routing.LocationCode
import rail.routing.LocationCode.CodeType
import pricemap.PointPrice
import pricemap.PriceGeoPoint
import pricemap.PriceMap
import pricemap.RouteInfo
import pricemap.SolutionType
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.pricemap.data.network.model.PriceMapResponseJson

internal object PriceMapMapper {

    /**
     * An empty cities list yields a PriceMap with no points.
     */
    fun toPriceMap(json: PriceMapResponseJson) =
        PriceMap(json.cities.map { cityInfo ->
            PriceGeoPoint(
                name = cityInfo.name.ru,
                countryCode = CountryCode(cityInfo.countryCode),
                locationCode = LocationCode(cityInfo.code, CodeType.IATAX),
                lat = cityInfo.coords.first().toDouble(),
                lon = cityInfo.coords.last().toDouble(),
                solutions = buildMap {
                    // CHEAPEST is always put and needs at least one date. For example, dates
                    // ["d1"] gives a point with no return date, and ["d1","d2"] parses both.
                    put(SolutionType.CHEAPEST, PointPrice(
                        Price(cityInfo.solutions.cheapest.price.amount, CurrencyCode(cityInfo.solutions.cheapest.price.currency)),
                        DateUtils.parseStandardDate(cityInfo.solutions.cheapest.dates.first()),
                        cityInfo.solutions.cheapest.dates.getOrNull(1)?.let { DateUtils.parseStandardDate(it) },
                        ))
                    // DIRECT is optional. When it is absent the map holds only CHEAPEST, and
                    // toRouteCity never reads DIRECT either way.
                    cityInfo.solutions.direct?.let {
                        put(SolutionType.DIRECT, PointPrice(
                            Price(it.price.amount, CurrencyCode(it.price.currency)),
                            DateUtils.parseStandardDate(it.dates.first())!!,
                            it.dates.getOrNull(1)?.let { DateUtils.parseStandardDate(it) },
                        ))
                    }
                },
                statCounter = cityInfo.statCounter,
            )
        })

    /**
     * Route dates come from the CHEAPEST solution only. dateBack takes its return date.
     */
    fun PriceGeoPoint.toRouteCity(fromLocation: LocationCode?) = RouteInfo(
        code = locationCode,
        dateTo = solutions[SolutionType.CHEAPEST]?.dateTo,
        dateBack = solutions[SolutionType.CHEAPEST]?.dateBack,
        fromLocation = fromLocation,
    )
}
