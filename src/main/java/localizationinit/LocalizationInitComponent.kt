package localizationinit

import geolocation.localization.ClearGeolocationAction
import geolocation.localization.ClearLocalizationAction
import geolocation.localization.DetectCountryAction
import geolocation.localization.LocalizationCheckAction

/**
 * The start's localization: finds the user's country (geolocation, then the device's settings,
 * then the IP address) until the user chooses the settings by hand.
 */
interface LocalizationInitComponent {

    val countryDetectionApi: DetectCountryAction

    val localizationState: ClearGeolocationAction

    val localizationFormatter: ClearLocalizationAction

    val localizationPreferences: LocalizationCheckAction
}
