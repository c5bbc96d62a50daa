/*
 * Turns a location code into the city's genitive name for use as a search query. It falls back to
 * DEFAULT_CITY_QUERY when the code is null, when the lookup errors, or when the city has no
 * genitive name, so lookup failures never reach the caller as an error.
 */
package app.hotel.link

import io.reactivex.rxjava3.core.Single

import rail.routing.LocationCode

import suggestion.CityFetcher

import travel.model.Location2

class CityCodeResolver(
    private val getCityByCode: CityFetcher,
) {

    fun resolveCityName(cityCode: LocationCode?): Single<String> {
        if (cityCode == null) {
            return Single.just(DEFAULT_CITY_QUERY)
        }
        return getCityByCode(cityCode)
            .map(CityNameMapper)
            .onErrorReturn { DEFAULT_CITY_QUERY }
    }

    private object CityNameMapper : (Location2.LocationDetails) -> String {
        override fun invoke(details: Location2.LocationDetails): String {
            return details.getGenitiveName() ?: DEFAULT_CITY_QUERY
        }
    }

}

/** Значение запроса, если нет кода города, названия или город не загрузился. */
private const val DEFAULT_CITY_QUERY = "2395"
