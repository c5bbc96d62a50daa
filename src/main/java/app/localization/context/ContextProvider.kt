/*
 * Declares the accessors through which the rest of the app reaches the localization component's
 * parts. It keeps no state of its own, and whether an accessor returns a shared or a new object is
 * up to the implementation.
 */
package app.localization.context

import app.countries2.CountryEnabledCheck
import app.countries2.CountryListProvider
import app.countries2.CountryLocalization
import app.countries2.CountryValueResolver
import app.countries2.CurrencyList
import app.countries2.CurrencyProvider
import app.countries2.Formatter
import app.countries2.IsCurrencyAvailableUseCase
import app.countries2.LocalizationConfig
import app.countries2.LocalizationSettings
import app.countries2.LocalizationSource
import app.locale.LocaleSettingSupplier
import app.locale.LocaleUpdateAction
import app.locale.LocalizationSettingSupplier
import app.system.GetSystemLocaleUseCase
import citizenshipdata.GetPriorityCitizenshipsUseCase
import currency.AvailableCurrenciesSource
import currency.CurrencySignSource
import languages.AvailableLanguagesSource

/**
 * The localization component: the app's country, currency and language parts, all built from one
 * [DependencyBundle] by [ContextProviderFactory.create].
 */
interface ContextProvider {

    fun countryLocalization(): CountryLocalization

    fun countryListProvider(): CountryListProvider

    fun currencyProvider(): CurrencyProvider

    fun formatter(): Formatter

    fun currencyList(): CurrencyList

    fun countryValueResolver(): CountryValueResolver

    /**
     * A different type from the LocaleSettingSupplier of localeSettingSupplier(); the two are not
     * interchangeable.
     */
    fun localizationSettingSupplier(): LocalizationSettingSupplier

    /**
     * Gives the supplier type that StartupLocalizationDelegate calls to read the language, country
     * and currency to apply at start.
     */
    fun localeSettingSupplier(): LocaleSettingSupplier

    fun getPriorityCitizenshipsUseCase(): GetPriorityCitizenshipsUseCase

    fun localizationSource(): LocalizationSource

    fun localizationSettings(): LocalizationSettings

    fun getSystemLocaleUseCase(): GetSystemLocaleUseCase

    fun countryEnabledCheck(): CountryEnabledCheck

    fun isCurrencyAvailableUseCase(): IsCurrencyAvailableUseCase

    fun localizationConfig(): LocalizationConfig

    /**
     * Gives the action type that StartupLocalizationDelegate calls with a language code, country
     * and currency to put them in place.
     */
    fun localeUpdateAction(): LocaleUpdateAction

    fun availableLanguagesSource(): AvailableLanguagesSource

    fun availableCurrenciesSource(): AvailableCurrenciesSource

    fun currencySignSource(): CurrencySignSource
}
