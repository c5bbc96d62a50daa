package search.params

import app.currency.CountryCode
import app.currency.CurrencyCode
import app.currency.LanguageCode

/**
 * Настройки локализации.
 */
data class LocalizationOptions(
    /** Код страны. */
    val country: CountryCode,
    /** Код языка. */
    val language: LanguageCode,
    /** Код валюты. */
    val currency: CurrencyCode,
)
