/*
 * Wires the localization settings feature: an account's stored token is wrapped as an
 * AuthTokenProvider, and that provider plus the locale, country and currency checks are bundled
 * into a dependencies object. The factory then builds a LocalizationSettingComponent from that
 * object. The companion's static methods only forward to LocalizationProviders, which does the
 * actual construction. The token source has to exist before the component is built. The state,
 * repository, store and gateway accessors then read properties from that one component, so passing
 * the same instance to each lets them share its state.
 */
package app.di

import account.AccountEditView
import app.auth3.AuthTokenProvider
import baseurl.BaseUrl
import app.countries2.CountryEnabledCheck
import app.countries2.IsCurrencyAvailableUseCase
import app.locale.LocaleSettingSupplier
import app.locale.LocaleUpdateAction
import localization.LocalizationSettingComponent
import localization.LocalizationSettingComponentFactory
import localization.LocalizationSettingDependencies
import appsettings.LocalizationSettingsGateway
import appsettings.LocalizationSettingsRepository
import appsettings.LocalizationSettingsStore
import app.messaging.MessageSource
import network.RetrofitFactory
import app.booking.cart.OfferList
import hosts.BaseUrlProvider

interface LocalizationModule3 {
    companion object {
        /**
         * Points at the LocalizationProviders singleton; no per-call state is kept here.
         */
        private val providers = LocalizationProviders
        @JvmStatic
        fun provideLocalizationAccountDataSource(localDataSource: AccountEditView): AuthTokenProvider =
            providers.createLocalizationAccountDataSource(localDataSource)

        /**
         * Passes the arguments positionally; every parameter has a distinct type, so reordering
         * either list shows up as a compile error rather than a swapped value.
         */
        @JvmStatic
        fun createLocalizationSettingComponent(
            retrofit: RetrofitFactory,
            baseUrlProvider: BaseUrlProvider,
            localizationAccountDataSource: AuthTokenProvider,
            getLocalizationStateUseCase: LocaleSettingSupplier,
            isCountryAvailableUseCase: CountryEnabledCheck,
            isCurrencyAvailableUseCase: IsCurrencyAvailableUseCase,
            updateAppLocalizationUseCase: LocaleUpdateAction,
        ): LocalizationSettingComponent = providers.createLocalizationSettingComponent(
            retrofit,
            baseUrlProvider,
            localizationAccountDataSource,
            getLocalizationStateUseCase,
            isCountryAvailableUseCase,
            isCurrencyAvailableUseCase,
            updateAppLocalizationUseCase
        )

        /**
         * This and the next three providers each return a property of the given component rather
         * than creating anything new.
         */
        @JvmStatic
        fun provideLocalizationState(localizationSettingComponent: LocalizationSettingComponent): MessageSource<OfferList> =
            providers.localizationState(localizationSettingComponent)

        @JvmStatic
        fun provideLocalizationSettingsRepository(localizationSettingComponent: LocalizationSettingComponent): LocalizationSettingsRepository =
            providers.localizationSettingsRepository(localizationSettingComponent)

        @JvmStatic
        fun provideLocalizationSettingsStore(localizationSettingComponent: LocalizationSettingComponent): LocalizationSettingsStore =
            providers.localizationSettingsStore(localizationSettingComponent)

        @JvmStatic
        fun provideLocalizationSettingsGateway(localizationSettingComponent: LocalizationSettingComponent): LocalizationSettingsGateway =
            providers.localizationSettingsGateway(localizationSettingComponent)
    }

    object LocalizationProviders {
        fun localizationState(localizationSettingComponent: LocalizationSettingComponent): MessageSource<OfferList> =
            localizationSettingComponent.localizationState

        /**
         * Wraps the account view so the token is read from it on each access, not captured at
         * construction.
         */
        fun createLocalizationAccountDataSource(localDataSource: AccountEditView): AuthTokenProvider = TokenAccountSource(
            localDataSource
        )

        fun localizationSettingsRepository(localizationSettingComponent: LocalizationSettingComponent): LocalizationSettingsRepository =
            localizationSettingComponent.settingsRepository

        fun localizationSettingsStore(localizationSettingComponent: LocalizationSettingComponent): LocalizationSettingsStore =
            localizationSettingComponent.settingsStore

        fun localizationSettingsGateway(localizationSettingComponent: LocalizationSettingComponent): LocalizationSettingsGateway =
            localizationSettingComponent.settingsGateway

        /**
         * The base URL provider is not turned into a URL here; LocalizationDependencies keeps it
         * and resolves the URL on demand.
         */
        fun createLocalizationSettingComponent(
            retrofit: RetrofitFactory,
            baseUrlProvider: BaseUrlProvider,
            localizationAccountDataSource: AuthTokenProvider,
            getLocalizationStateUseCase: LocaleSettingSupplier,
            isCountryAvailableUseCase: CountryEnabledCheck,
            isCurrencyAvailableUseCase: IsCurrencyAvailableUseCase,
            updateAppLocalizationUseCase: LocaleUpdateAction,
        ): LocalizationSettingComponent = LocalizationSettingComponentFactory.create(
            LocalizationDependencies(
                retrofitFactory = retrofit,
                localizationAccountDataSource = localizationAccountDataSource,
                localizationStateUseCase = getLocalizationStateUseCase,
                isCountryAvailableUseCase = isCountryAvailableUseCase,
                isCurrencyAvailableUseCase = isCurrencyAvailableUseCase,
                updateAppLocalizationUseCase = updateAppLocalizationUseCase,
                baseUrlProvider = baseUrlProvider,
            ),
        )

        private class TokenAccountSource(private val localDataSource: AccountEditView) : AuthTokenProvider {
            // True only when the token is neither null nor empty, e.g. a null token gives false
            // and "abc" gives true; evaluated on each read.
            override val isAvailable: Boolean get() = localDataSource.token.isNullOrEmpty().not()
            // Returns the token as stored, so it can be null or empty exactly when isAvailable is
            // false.
            override fun getToken(): String? = localDataSource.token
        }

        /**
         * Implements LocalizationSettingDependencies by holding the passed collaborators;
         * baseUrlProvider is private and not an override, so the interface sees only the derived
         * baseUrl.
         */
        private class LocalizationDependencies(
            override val retrofitFactory: RetrofitFactory,
            override val localizationAccountDataSource: AuthTokenProvider,
            override val localizationStateUseCase: LocaleSettingSupplier,
            override val isCountryAvailableUseCase: CountryEnabledCheck,
            override val isCurrencyAvailableUseCase: IsCurrencyAvailableUseCase,
            override val updateAppLocalizationUseCase: LocaleUpdateAction,
            private val baseUrlProvider: BaseUrlProvider,
        ) : LocalizationSettingDependencies {
            /**
             * Calls the provider on every read, so the component gets whatever base URL the
             * provider returns at that moment instead of one fixed at creation.
             */
            override val baseUrl: BaseUrl
                get() = baseUrlProvider.provideBaseUrl()
        }
    }
}
