package search.params

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode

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
