/*
 * Checks the requested language, country and currency codes and writes them to the locale store.
 * Any value that is not supported is replaced by the default held in the store's current settings.
 */
package app.locale

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import environment.AppEnvironmentRepository
import language.Language
import app.locale4.LocaleStore
import app.locale4.RegionRules
import app.locale.codes.LanguageCode

class LocaleUpdateActionImpl(
    private val settingRepository: LocaleStore,
    private val config: RegionRules,
    private val appEnvironmentRepository: AppEnvironmentRepository
) : LocaleUpdateAction {
    /**
     * Language.of gets the value together with the environment's supported languages; when it
     * yields null, the stored default language is used instead.
     */
    private fun resolveLanguage(value: String) =
        Language.of(value, appEnvironmentRepository.supportedLanguages())
            ?: settingRepository.getSettings().defaultLanguage

    // Falls back to the stored default when the country is not supported
    private fun resolveCountry(value: String) =
        CountryCode(value).takeIf { config.isCountrySupported(it.code) }?.code
            ?: settingRepository.getSettings().defaultCountry

    // Falls back to the stored default when the currency is not supported
    private fun resolveCurrency(value: String) =
        CurrencyCode(value).takeIf { config.isCurrencySupported(it.code) }?.code
            ?: settingRepository.getSettings().defaultCurrency

    /**
     * All three values are resolved before updateSettings runs, so they are written in one call;
     * each fallback reads the stored settings again on its own.
     */
    override operator fun invoke(language: LanguageCode, country: CountryCode, currency: CurrencyCode) {
        settingRepository.updateSettings(
            resolveLanguage(language.code),
            resolveCountry(country.code),
            resolveCurrency(currency.code)
        )
    }
}
