/*
 * Stores three raw strings in a private preferences file and resolves them on every read against
 * the config and the device locale, so an invalid or unoffered stored value never reaches callers.
 * Writes commit and then signal the shared changes subject, and observeSettings re-reads on each
 * signal.
 */
package app.localization.context

import android.content.Context
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale2.CURRENCY_RUB
import app.locale2.RUSSIA_COUNTRY_CODE
import app.locale4.LocaleStore
import app.locale4.RegionRules
import app.system.GetSystemLocaleUseCase
import environment.AppEnvironmentRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import language.Language
import localization.LocalizationState
import java.util.Locale

/**
 * The chosen language, country and currency, kept in the app's preferences. Until the user
 * chooses, each follows the device's locale where the app offers it, else Russian, Russia and the
 * chosen country's currency.
 */
internal class PreferencesLocaleStore(
    context: Context,
    private val config: RegionRules,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val getSystemLocale: GetSystemLocaleUseCase,
) : LocaleStore {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Starts with one read so a new subscriber gets the current state at once;
     * distinctUntilChanged drops a re-read equal to the last, e.g. a reset when nothing was
     * stored.
     */
    override fun observeSettings(): Observable<LocalizationState> =
        changes.startWithItem(Unit).map { getSettings() }.distinctUntilChanged()

    override fun updateSettings(language: Language, country: String, currency: String) {
        // Values are stored unchecked; commit writes to disk before returning, so the signal below
        // follows the write.
        preferences.edit()
            .putString(KEY_LANGUAGE, language.code)
            .putString(KEY_COUNTRY, country)
            .putString(KEY_CURRENCY, currency)
            .commit()
        changes.onNext(Unit)
    }

    override fun reset() {
        preferences.edit().clear().commit()
        changes.onNext(Unit)
    }

    override fun getSettings(): LocalizationState {
        val systemLocale = getSystemLocale()
        val supportedLanguages = appEnvironmentRepository.supportedLanguages()
        // A stored code the app does not support falls through to the device language, then
        // Russian.
        val language = preferences.getString(KEY_LANGUAGE, null)?.let { Language.of(it, supportedLanguages) }
            ?: Language.of(systemLocale.language, supportedLanguages)
            ?: Language.RUSSIAN
        // The stored country wins only if it passes isCountryOffered; e.g. with nothing stored and
        // device country DE, DE is used if offered, otherwise the Russia code.
        val country = listOfNotNull(preferences.getString(KEY_COUNTRY, null), systemLocale.country)
            .firstOrNull(::isCountryOffered)
            ?: RUSSIA_COUNTRY_CODE
        // The stored currency is not checked against the chosen country; only when it is missing
        // or unoffered does the country's currency from languageRules apply, then the first
        // currencyRules key, then CURRENCY_RUB.
        val currency = listOfNotNull(
            preferences.getString(KEY_CURRENCY, null),
            config.languageRules[CountryCode.of(country)]?.currency
        ).firstOrNull(::isCurrencyOffered)
            ?: config.currencyRules.keys.firstOrNull()?.code
            ?: CURRENCY_RUB
        return LocalizationState(language, CurrencyCode.of(currency), CountryCode.of(country))
    }

    override fun getLocale(): Locale = getSettings().let { Locale(it.language.code, it.country) }

    /**
     * Two ASCII letters in either case, e.g. ru or RU; RUS or a Cyrillic code is rejected before
     * the config is asked.
     */
    private fun isCountryOffered(code: String): Boolean =
        code.length == 2 && code.all { it in 'A'..'Z' || it in 'a'..'z' } && config.isCountrySupported(code)

    private fun isCurrencyOffered(code: String): Boolean =
        code.length == 3 && code.all { it in 'A'..'Z' || it in 'a'..'z' } && config.isCurrencySupported(code)

    private companion object {
        const val PREFERENCES_NAME = "localization_settings"
        const val KEY_LANGUAGE = "language"
        const val KEY_COUNTRY = "country"
        const val KEY_CURRENCY = "currency"

        /**
         * One stream for the process, so every store built from the component sees each change.
         */
        val changes: PublishSubject<Unit> = PublishSubject.create()
    }
}
