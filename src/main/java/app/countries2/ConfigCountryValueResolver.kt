/*
 * Resolves a country to its currency code through the region rules' per-country language rules.
 */
package app.countries2

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale4.RegionRules

class ConfigCountryValueResolver(
    private val config: RegionRules,
) : CountryValueResolver {

    fun getCountryValue(country: String): String? {
        // A country missing from the rules gives null, so invoke skips CurrencyCode.of.
        return config.languageRules[CountryCode.of(country)]?.let{ it.currency }
    }

    override fun invoke(country: CountryCode): CurrencyCode? {
        return getCountryValue(country.code)?.let { CurrencyCode.of(it) }
    }
}
