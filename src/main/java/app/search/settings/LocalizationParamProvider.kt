/*
 * Declares three getters that return a country code, a language code and a currency code.
 */
package app.search.settings

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode

interface LocalizationParamProvider {
    fun getSearchFilters(): CountryCode
    fun getSearchHistory(): LanguageCode
    fun getSearchSettings(): CurrencyCode
}
