/*
 * Lets the language picker pull its language, region and location collaborators from whatever host
 * graph implements this; the picker depends on these getters instead of on MainScreenComponent.
 */
package languagepicker

import app.locale.LocaleSettingSupplier
import app.locale.LocaleUpdateAction
import app.locale.LocalizationSettingSupplier
import geolocation.localization.ClearGeolocationAction
import location.LocationProvider

/**
 * Dependencies of language, region and location settings, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getLocaleSettingSupplier(): LocaleSettingSupplier
    fun getLocalizationSettingSupplier(): LocalizationSettingSupplier
    fun getLocalizationSettings(): LocalizationSettingSupplier
    /**
     * The action that applies a newly chosen locale, beside the suppliers that only read the
     * current one.
     */
    fun getLocaleUpdateAction(): LocaleUpdateAction
    fun getClearGeolocationAction(): ClearGeolocationAction
    fun getLocationProvider(): LocationProvider
}
