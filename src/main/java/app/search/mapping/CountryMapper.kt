/*
 * Turns the countries section of a search response into CountryInfo values keyed by CountryCode,
 * keeping only each country's name.
 */
package app.search.mapping

import app.locale.codes.CountryCode
import app.search.model.CountryInfo
import ru.zenvinex.core.main.utils.remapEntries
import ru.zenvinex.search.internal.data.network.model.CountryInfoJson

class CountryMapper {
    private fun transformCountry(entry: Map.Entry<String, CountryInfoJson>) = CountryInfo(
        countryCode = CountryCode(entry.key),
        name = entry.value.name,
    )

    fun transformCountries(
        countries: Map<String, CountryInfoJson>,
    ): Map<CountryCode, CountryInfo> {
        // The result is keyed by countryCode, which is wrapped from the incoming string key.
        return countries.remapEntries(CountryInfo::countryCode) { transformCountry(it) }
    }
}
