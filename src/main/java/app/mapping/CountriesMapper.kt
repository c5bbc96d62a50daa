package app.mapping

import app.citycodes.CityRoute
import app.locale.codes.CountryCode
import app.logging.ExceptionLogger
import app.reference.CountriesResponse
import app.rules.CountryRules

/**
 * The countries of countries.json by their code, in the file's order. An entry whose code does
 * not parse is logged and left out.
 */
class CountriesMapper(private val logger: ExceptionLogger) {

    fun mapCountries(response: CountriesResponse): Map<CountryCode, CountryRules> {
        val result = LinkedHashMap<CountryCode, CountryRules>()
        response.countries.forEach { country ->
            runCatching {
                val searchForm = country.searchFormDefaults
                CountryCode.of(country.code) to CountryRules(
                    country.currencyCode.uppercase(),
                    CityRoute(searchForm.departureCityCode, searchForm.arrivalCityCode),
                )
            }
                .onSuccess { (code, rules) -> result[code] = rules }
                .onFailure(logger::recordException)
        }
        return result
    }
}
