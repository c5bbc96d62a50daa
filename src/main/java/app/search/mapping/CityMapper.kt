/*
 * Turns the cities section of a search response into CityInfo keyed by location code, wrapping
 * each key as an airport code and the country as a CountryCode.
 */
package app.search.mapping

import app.locale.codes.CountryCode
import app.search.model.CityInfo
import rail.routing.LocationCode
import ru.zenvinex.core.main.utils.remapEntries
import ru.zenvinex.search.internal.data.network.model.CityInfoJson

class CityMapper {
    /**
     * Every case falls back to the plain name, so none is null.
     */
    private fun toCityNameCases(nameCases: CityInfoJson.NameCasesJson, defaultName: String): CityInfo.NameCases {
        return CityInfo.NameCases(
            into = nameCases.into ?: defaultName,
            from = nameCases.from ?: defaultName,
            through = nameCases.through ?: defaultName,
            where = nameCases.where ?: defaultName,
            dative = nameCases.dative ?: defaultName,
            instrumental = nameCases.instrumental ?: defaultName,
        )
    }

    /**
     * The map key becomes the location code, and the JSON name becomes the default for every
     * grammatical case.
     */
    private fun transformCity(entry: Map.Entry<String, CityInfoJson>) = CityInfo(
        locationCode = LocationCode.AirportCode(entry.key),
        name = entry.value.name,
        countryCode = CountryCode(entry.value.countryCode),
        namecases = entry.value.nameCases?.let {
            toCityNameCases(
                it, entry.value.name
            )
        },
    )


    fun transformCities(
        cities: Map<String, CityInfoJson>,
    ): Map<LocationCode, CityInfo> {
        // The result is keyed by each CityInfo's locationCode, which is built from the same string
        // key.
        return cities.remapEntries(CityInfo::locationCode) { transformCity(it) }
    }
}
