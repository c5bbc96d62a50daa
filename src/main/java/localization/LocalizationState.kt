package localization

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import language.Language

/**
 * The user's language, currency and country, and the region the app serves them in.
 */
data class LocalizationState(
    val language: Language,
    val currency: CurrencyCode,
    val countryCode: CountryCode,
    val region: String? = null,
) {
    /**
     * The language of the texts, also the locale of dates and numbers.
     */
    val locale: Language
        get() = language

    val selectedLanguage: Language
        get() = language

    /** The app's current language, whose locale amounts are formatted in. */
    val currentLocale: Language
        get() = language

    val selectedCurrency: CurrencyCode
        get() = currency

    /**
     * The country code as text, "RU".
     */
    val country: String
        get() = countryCode.code

    val appCountry: String
        get() = countryCode.code

    fun appCountry(): String = countryCode.code

    fun currentLanguage(): Language = language

    fun language(): Language = language

    /**
     * The settings that the screens follow: this state as a whole.
     */
    fun settings(): LocalizationState = this

    /**
     * The language's code as the account requests send it, "ru".
     */
    val localeCode: String
        get() = language.code

    /**
     * The currency's code as the account requests send it, "RUB".
     */
    val currencyCode: String
        get() = currency.code

    /**
     * What a change of settings keeps when a new value is not offered: the value chosen now.
     */
    val defaultLanguage: Language
        get() = language

    val defaultCountry: String
        get() = countryCode.code

    val defaultCurrency: String
        get() = currency.code
}
