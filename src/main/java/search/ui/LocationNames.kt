/*
 * Turns a location code into a display city name for the "from" or "into" phrasing; both public
 * methods share one lookup and differ only in which name case they read.
 */
package search.ui

import app.search.model.CityInfo
import app.search.model.SearchExtras
import rail.routing.LocationCode

object LocationNames {

    fun fromCityName(
        extras: SearchExtras,
        location: LocationCode
    ): String {
        return resolveCityName(extras, location, nameCasesAccessorFrom)
    }

    fun toCityName(
        extras: SearchExtras,
        location: LocationCode
    ): String {
        return resolveCityName(extras, location, nameCasesAccessorInto)
    }

    private fun resolveCityName(
        extras: SearchExtras,
        location: LocationCode,
        namecase: (CityInfo.NameCases) -> String?
    ): String {
        // Falls back in order: the chosen name case, then city.name, then location.code; a code
        // absent from extras.cities, for example, returns location.code itself.
        return extras.cities[location]
            ?.let { city ->
                city.namecases?.let(namecase)
                    ?: city.name
            }
            ?: location.code
    }

    private val nameCasesAccessorFrom: (CityInfo.NameCases) -> String? =
        { it.from }

    private val nameCasesAccessorInto: (CityInfo.NameCases) -> String? =
        { it.into }
}
