/*
 * Lists every country that has language rules, in that map's key order.
 */
package app.countries2

import app.locale.codes.CountryCode
import app.locale4.RegionRules

class ConfigCountryListProvider(
    private val config: RegionRules
) : CountryListProvider {
    override fun invoke(): List<CountryCode> = config.languageRules.keys.toList()
}
