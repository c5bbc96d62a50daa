/*
 * Supplies the startup localization's collaborators. The context only opens the paused flag's
 * preferences, and the other members feed the country detector.
 */
package localizationinit

import android.content.Context
import app.auth3.AuthTokenProvider
import app.countries2.CountryEnabledCheck
import app.countries2.CountryValueResolver
import app.locale.LocaleSettingSupplier
import app.locale.LocaleUpdateAction
import app.logging.AppLogger
import app.system.GetSystemLocaleUseCase
import geolocation.GeoLocationRepository
import location.SearchLastKnownCountryUseCase

/**
 * What [LocalizationInitComponent] takes from the app graph.
 */
interface LocalizationInitDependencies {

    /**
     * Used only to open the private preferences file that keeps the paused flag.
     */
    val context: Context

    /**
     * The detector takes the results of these functions in the order they are declared here, once
     * per create call.
     */
    fun appLog(): AppLogger

    fun searchLastKnownCountryUseCase(): SearchLastKnownCountryUseCase

    fun getDefaultCurrencyCodeUseCase(): CountryValueResolver

    fun getSystemLocaleUseCase(): GetSystemLocaleUseCase

    fun getLocalizationStateUseCase(): LocaleSettingSupplier

    fun updateAppLocalizationUseCase(): LocaleUpdateAction

    fun isCountryAvailableUseCase(): CountryEnabledCheck

    fun geoLocationRepository(): GeoLocationRepository

    /**
     * Handed to the detector beside the shared repository; no other member of the component uses
     * it.
     */
    fun localizationAccountDataSource(): AuthTokenProvider
}
