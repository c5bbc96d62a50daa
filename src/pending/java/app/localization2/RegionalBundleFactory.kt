package app.localization2

import language.Language
import qg.b_2

interface RegionalBundleFactory {
    /**
     * Country and currency arrive as plain strings, not CountryCode or CurrencyCode values.
     */
    fun create(language: Language, country: String, currency: String): b_2
}
