/*
 * Contract exposing rule tables keyed by country code and currency code, plus string-based checks
 * of whether a currency or country is supported.
 */
package app.locale4

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.rules.CountryRules
import app.rules.CurrencyRules

interface RegionRules {

    val languageRules: Map<CountryCode, CountryRules>

    val currencyRules: Map<CurrencyCode, CurrencyRules>

    fun isCurrencySupported(currency: String): Boolean

    fun isCountrySupported(country: String): Boolean
}
