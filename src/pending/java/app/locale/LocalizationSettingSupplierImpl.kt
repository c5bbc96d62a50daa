package app.locale

import app.locale4.LocaleStore
import app.localization.LocalizationState
import qg.o_2

class LocalizationSettingSupplierImpl(
    private val localizationApplicationSettingRepository: LocaleStore
): LocalizationSettingSupplier {
    /**
     * Delegates to the store's observeSettings instead of a one-off getSettings read.
     */
    override fun invoke(): o_2<LocalizationState> {
        return localizationApplicationSettingRepository.observeSettings()
    }
}
