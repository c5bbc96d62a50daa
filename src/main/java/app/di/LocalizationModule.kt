/*
 * Builds the localization init component and exposes four of its members to the graph.
 * createLocalizationInitComponent adapts ten separate arguments into the
 * LocalizationInitDependencies interface that the component's factory expects. The remaining
 * providers read properties off the built component, so that component must be created first.
 */
package app.di

import android.content.Context
import localizationinit.LocalizationInitComponent
import localizationinit.LocalizationInitComponentFactory
import localizationinit.LocalizationInitDependencies
import app.logging.AppLogger
import geolocation.GeoLocationRepository
import location.SearchLastKnownCountryUseCase
import app.countries2.CountryValueResolver
import app.countries2.CountryEnabledCheck
import app.system.GetSystemLocaleUseCase
import app.locale.LocaleSettingSupplier
import app.locale.LocaleUpdateAction
import app.auth3.AuthTokenProvider
import geolocation.localization.DetectCountryAction
import geolocation.localization.ClearGeolocationAction
import geolocation.localization.ClearLocalizationAction
import geolocation.localization.LocalizationCheckAction

/**
 * All functions are JvmStatic, so callers reach them without an instance.
 */
internal object LocalizationModule {

    /**
     * Returns the component's countryDetectionApi property, typed as DetectCountryAction.
     */
    @JvmStatic
    fun provideLocalizationApi(component: LocalizationInitComponent): DetectCountryAction =
        component.countryDetectionApi

    /**
     * Every parameter is captured by the anonymous object below and handed back unchanged, so the
     * component sees exactly these instances.
     */
    @JvmStatic
    fun createLocalizationInitComponent(
        appContext: Context,
        appLog: AppLogger,
        geoLocationRepository: GeoLocationRepository,
        searchLastKnownCountryUseCase: SearchLastKnownCountryUseCase,
        getDefaultCurrencyCodeUseCase: CountryValueResolver,
        getSystemLocaleUseCase: GetSystemLocaleUseCase,
        getLocalizationStateUseCase: LocaleSettingSupplier,
        updateAppLocalizationUseCase: LocaleUpdateAction,
        isCountryAvailableUseCase: CountryEnabledCheck,
        localizationAccountDataSource: AuthTokenProvider
    ): LocalizationInitComponent {
        // An anonymous object implements the dependencies interface inline, avoiding a separate
        // class for plain pass-through accessors.
        return LocalizationInitComponentFactory.create(object : LocalizationInitDependencies {
            // Exposed as a property getter, not a function as the other dependencies are, because
            // that is how the interface declares it.
            override val context: Context
                get() = appContext

            // This and each following override returns the matching captured parameter with no
            // wrapping or new instances.
            override fun appLog(): AppLogger {
                return appLog
            }

            override fun searchLastKnownCountryUseCase(): SearchLastKnownCountryUseCase {
                return searchLastKnownCountryUseCase
            }

            override fun getDefaultCurrencyCodeUseCase(): CountryValueResolver {
                return getDefaultCurrencyCodeUseCase
            }

            override fun getSystemLocaleUseCase(): GetSystemLocaleUseCase {
                return getSystemLocaleUseCase
            }

            override fun getLocalizationStateUseCase(): LocaleSettingSupplier {
                return getLocalizationStateUseCase
            }

            override fun updateAppLocalizationUseCase(): LocaleUpdateAction {
                return updateAppLocalizationUseCase
            }

            override fun isCountryAvailableUseCase(): CountryEnabledCheck {
                return isCountryAvailableUseCase
            }

            override fun geoLocationRepository(): GeoLocationRepository {
                return geoLocationRepository
            }

            override fun localizationAccountDataSource(): AuthTokenProvider {
                return localizationAccountDataSource
            }

        })
    }

    /**
     * Returns the component's localizationState property, typed as ClearGeolocationAction.
     */
    @JvmStatic
    fun provideLocalizationState(component: LocalizationInitComponent): ClearGeolocationAction =
        component.localizationState

    /**
     * Returns the component's localizationFormatter property, typed as ClearLocalizationAction.
     */
    @JvmStatic
    fun provideLocalizationFormatter(component: LocalizationInitComponent): ClearLocalizationAction =
        component.localizationFormatter

    /**
     * Returns the component's localizationPreferences property, typed as LocalizationCheckAction.
     */
    @JvmStatic
    fun provideLocalizationPreferences(component: LocalizationInitComponent): LocalizationCheckAction =
        component.localizationPreferences
}
