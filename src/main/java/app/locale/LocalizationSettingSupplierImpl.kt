/*
 * Exposes the locale store's settings as an Observable by returning its observeSettings stream
 * directly, so subscribers get whatever that stream emits.
 */
package app.locale

import app.locale4.LocaleStore
import localization.LocalizationState
import io.reactivex.rxjava3.core.Observable

class LocalizationSettingSupplierImpl(
    private val localizationApplicationSettingRepository: LocaleStore
): LocalizationSettingSupplier {
    override fun invoke(): Observable<LocalizationState> {
        return localizationApplicationSettingRepository.observeSettings()
    }
}
