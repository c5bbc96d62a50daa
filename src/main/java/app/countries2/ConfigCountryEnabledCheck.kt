/*
 * Treats a country as enabled when the region rules support its code string.
 */
package app.countries2

import app.locale.codes.CountryCode
import app.locale4.RegionRules

class ConfigCountryEnabledCheck(
    private val config: RegionRules
) : CountryEnabledCheck {
    fun isCountryEnabled(country: String): Boolean = config.isCountrySupported(country)

    override fun invoke(country: CountryCode) = isCountryEnabled(country.code)
}
