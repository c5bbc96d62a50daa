/*
 * Turns a DependencyBundle into a ContextProvider whose suppliers read through one lazily built
 * country config and one preferences-backed store. Each answer therefore reflects the settings at
 * the moment of the call, not a snapshot. The config is built from the bundle's assets, logger and
 * environment the first time the config, the store or the update action is needed, since the store
 * and the update action both take it as a constructor argument. Language, country and currency
 * come from the store; country lists, currency rules and symbols come from the config; the
 * formatter combines both.
 */
package app.localization.context

import app.countries2.ConfigCountryEnabledCheck
import app.countries2.ConfigCountryListProvider
import app.countries2.ConfigCountryValueResolver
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
import app.locale.LocaleSettingSupplierImpl
import app.locale.LocaleUpdateAction
import app.locale.LocaleUpdateActionImpl
import app.locale.LocalizationSettingSupplier
import app.locale.LocalizationSettingSupplierImpl
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.system.GetSystemLocaleUseCase
import citizenshipdata.GetPriorityCitizenshipsUseCase
import currency.AvailableCurrenciesSource
import currency.CurrencySign
import currency.CurrencySignSource
import io.reactivex.rxjava3.core.Single
import language.Language
import languages.AvailableLanguagesSource
import ru.zenvinex.localization.data.repository.LocalizationCountriesConfigImpl
import java.text.NumberFormat
import java.util.Locale

/**
 * Builds the localization component from its [DependencyBundle]: the rules of countries.json (the
 * assets), the settings chosen in the preferences (the context), the brand's currencies (the
 * environment).
 */
object ContextProviderFactory {

    /**
     * Each call builds a new provider with its own config, store and update action; callers that
     * want them shared must keep and reuse the returned instance.
     */
    @JvmStatic
    fun create(dependencies: DependencyBundle): ContextProvider = LocalizationContextProvider(dependencies)
}

private class LocalizationContextProvider(dependencies: DependencyBundle) : ContextProvider {

    /**
     * Kotlin's default lazy is synchronized, so the config is built once per provider even when
     * several threads touch it first.
     */
    private val config: LocalizationConfig by lazy {
        LocalizationCountriesConfigImpl(
            dependencies.assetReader(),
            dependencies.logger(),
            dependencies.appEnvironmentRepository()
        )
    }

    private val systemLocale = GetSystemLocaleUseCase()

    /**
     * Read once here for availableLanguagesSource; the lazy members ask the bundle again when they
     * are built.
     */
    private val appEnvironmentRepository = dependencies.appEnvironmentRepository()

    /**
     * The one store of this provider: localizationSettings returns it, and each supplier below
     * that reads language, country or currency goes through it.
     */
    private val store: LocalizationSettings by lazy {
        PreferencesLocaleStore(dependencies.getContext(), config, dependencies.appEnvironmentRepository(), systemLocale)
    }

    private val priorityCitizenships = GetPriorityCitizenshipsUseCase()

    private val updateAction: LocaleUpdateAction by lazy {
        LocaleUpdateActionImpl(store, config, dependencies.appEnvironmentRepository())
    }

    /**
     * Names the country in the language of the store's current locale, read on each call; for
     * example code DE reads Germany under an English locale.
     */
    override fun countryLocalization(): CountryLocalization = object : CountryLocalization {
        override fun invoke(country: CountryCode): String =
            Locale("", country.code).getDisplayCountry(store.getLocale())
    }

    override fun countryListProvider(): CountryListProvider = ConfigCountryListProvider(config)

    /**
     * Returns the resolved currency, so the stored choice, the country's currency and the config's
     * fallbacks all apply here.
     */
    override fun currencyProvider(): CurrencyProvider = object : CurrencyProvider {
        override fun invoke(): CurrencyCode = store.getSettings().currency
    }

    override fun formatter(): Formatter = object : Formatter {
        override fun invoke(amount: Double, currency: CurrencyCode): String {
            // A new NumberFormat per call follows the current locale and shares no formatter state
            // between threads; under an English locale 1234.567 becomes 1,234.57 and 10.0 becomes
            // 10.
            val number = NumberFormat.getNumberInstance(store.getLocale()).apply {
                minimumFractionDigits = 0
                maximumFractionDigits = 2
            }.format(amount)
            // The currency follows after a space: the config's symbol, or the bare code, e.g.
            // 1,234.57 USD when no symbol is configured.
            return "$number ${config.currencyRules[currency]?.symbol ?: currency.code}"
        }
    }

    override fun currencyList(): CurrencyList = object : CurrencyList {
        override fun invoke(): List<CurrencyCode> = config.currencyRules.keys.toList()
    }

    override fun countryValueResolver(): CountryValueResolver = ConfigCountryValueResolver(config)

    override fun localizationSettingSupplier(): LocalizationSettingSupplier = LocalizationSettingSupplierImpl(store)

    override fun localeSettingSupplier(): LocaleSettingSupplier = LocaleSettingSupplierImpl(store)

    override fun getPriorityCitizenshipsUseCase(): GetPriorityCitizenshipsUseCase = priorityCitizenships

    override fun localizationSource(): LocalizationSource = object : LocalizationSource {
        override fun invoke(): Locale = store.getLocale()
    }

    override fun localizationSettings(): LocalizationSettings = store

    override fun getSystemLocaleUseCase(): GetSystemLocaleUseCase = systemLocale

    override fun countryEnabledCheck(): CountryEnabledCheck = ConfigCountryEnabledCheck(config)

    override fun isCurrencyAvailableUseCase(): IsCurrencyAvailableUseCase = object : IsCurrencyAvailableUseCase {
        override fun invoke(currency: CurrencyCode): Boolean = config.isCurrencySupported(currency.code)
    }

    override fun localizationConfig(): LocalizationConfig = config

    override fun localeUpdateAction(): LocaleUpdateAction = updateAction

    override fun availableLanguagesSource(): AvailableLanguagesSource = object : AvailableLanguagesSource {
        // Read from the environment on each call, without touching the config.
        override fun invoke(): List<Language> = appEnvironmentRepository.supportedLanguages().toList()
    }

    // The currencies of countries.json that the brand offers, read when the Single is subscribed.
    override fun availableCurrenciesSource(): AvailableCurrenciesSource = object : AvailableCurrenciesSource {
        // Nothing is read until subscription; if the config is still unbuilt, the first
        // subscriber's thread reads the assets.
        override fun invoke(): Single<List<CurrencyCode>> = Single.fromCallable { config.currencyRules.keys.toList() }
    }

    // The symbol that countries.json gives the currency, as the formatter writes it; the code when it gives none.
    override fun currencySignSource(): CurrencySignSource = object : CurrencySignSource {
        override fun invoke(currency: CurrencyCode): CurrencySign =
            CurrencySign(config.currencyRules[currency]?.symbol ?: currency.code)
    }
}
