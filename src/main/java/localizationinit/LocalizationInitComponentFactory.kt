/*
 * Builds the startup localization component. One LocalizationGeolocationRepository is created per
 * create call and handed to the detector and to all three actions. A pause or resume made through
 * any of them is therefore what the others read next. The pause is kept in the preferences, so it
 * also outlives this instance and the process.
 */
package localizationinit

import geolocation.localization.ClearGeolocationAction
import geolocation.localization.ClearGeolocationActionImpl
import geolocation.localization.ClearLocalizationAction
import geolocation.localization.ClearLocalizationActionImpl
import geolocation.localization.CountryGeolocationDetector
import geolocation.localization.DetectCountryAction
import geolocation.localization.LocalizationCheckAction
import geolocation.localization.LocalizationCheckActionImpl

/**
 * Builds [LocalizationInitComponent]: its actions share one [LocalizationGeolocationRepository].
 */
object LocalizationInitComponentFactory {

    /**
     * Lets Java callers invoke create without going through INSTANCE.
     */
    @JvmStatic
    fun create(dependencies: LocalizationInitDependencies): LocalizationInitComponent {
        // Built once, before the object, so that all four members share the very same instance
        // rather than each getting its own.
        val localizationGeolocationRepository = LocalizationGeolocationRepository(dependencies.context)
        return object : LocalizationInitComponent {
            // Takes every dependency getter in turn, so each is called once while this property is
            // initialized, and it receives the shared repository as well.
            override val countryDetectionApi: DetectCountryAction = CountryGeolocationDetector(
                dependencies.appLog(),
                dependencies.searchLastKnownCountryUseCase(),
                dependencies.getDefaultCurrencyCodeUseCase(),
                dependencies.getSystemLocaleUseCase(),
                dependencies.getLocalizationStateUseCase(),
                dependencies.updateAppLocalizationUseCase(),
                dependencies.isCountryAvailableUseCase(),
                dependencies.geoLocationRepository(),
                localizationGeolocationRepository,
                dependencies.localizationAccountDataSource(),
            )

            // Three thin wrappers over the same repository; each reads or changes the paused flag
            // that the detector also consults.
            override val localizationState: ClearGeolocationAction =
                ClearGeolocationActionImpl(localizationGeolocationRepository)

            override val localizationFormatter: ClearLocalizationAction =
                ClearLocalizationActionImpl(localizationGeolocationRepository)

            override val localizationPreferences: LocalizationCheckAction =
                LocalizationCheckActionImpl(localizationGeolocationRepository)
        }
    }
}
