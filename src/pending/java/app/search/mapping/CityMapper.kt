package app.search.mapping

import app.locale.codes.CountryCode
import app.search.model.CityInfo
import rail.routing.LocationCode
import ru.zenvinex.core.main.utils.remapEntries
import ru.zenvinex.booking.data.network.model.itinerary.CityInfoJson

class CityMapper {
    /**
     * The defaultName field takes the into case, not the city name; every case falls back to the
     * plain name, so none is null.
     */
    private fun toCityNameCases(nameCases: CityInfoJson.NameCasesJson, defaultName: String): CityInfo.CityNameCases {
        return CityInfo.CityNameCases(
            defaultName = nameCases.into ?: defaultName,
            whatDirection = nameCases.from ?: defaultName,
            throughWhichDirection = nameCases.through ?: defaultName,
            whereBookingDirection = nameCases.where ?: defaultName,
            dative = nameCases.dative ?: defaultName,
            instrumental = nameCases.instrumental ?: defaultName,
        )
    }

    private fun transformCity(entry: Map.Entry<String, CityInfoJson>) = CityInfo(
        locationCode = LocationCode.AirportCode(entry.key),
        name = entry.value.name,
        countryCode = CountryCode(entry.value.countryCode),
        nameCases = entry.value.nameCases?.let {
            toCityNameCases(
                it, entry.value.name
            )
        },
    )


    fun transformCities(
        cities: Map<String, CityInfoJson>,
    ): Map<LocationCode, CityInfo> {
        // Results are keyed by each city's locationCode, built from the entry key.
        return cities.remapEntries(CityInfo::locationCode) { transformCity(it) }
    }
}
