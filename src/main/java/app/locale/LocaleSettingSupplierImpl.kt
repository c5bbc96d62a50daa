/*
 * Returns the localization state by reading the locale store's settings on every invocation, with
 * no caching.
 */
package app.locale

import app.locale4.LocaleStore
import localization.LocalizationState

class LocaleSettingSupplierImpl(
    private val localizationApplicationSettingRepository: LocaleStore
): LocaleSettingSupplier {
    override fun invoke(): LocalizationState {
        return localizationApplicationSettingRepository.getSettings()
    }
}
