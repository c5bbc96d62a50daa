package app.localization

import app.locale.LocaleSettingSupplier
import app.locale.LocaleUpdateAction
import app.locale.codes.LanguageCode

/**
 * The start's localization (StartupViewModel's startUpInitializeLocalizationDelegate): the
 * language, country and currency that the settings resolve to when the app starts (the stored
 * choice, else the device's locale where the app offers it) are put in place as the settings.
 */
class StartupLocalizationDelegate(
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val updateLocale: LocaleUpdateAction,
) : LocalizationDelegate {

    override fun initialize() {
        val state = getLocalizationStateUseCase()
        updateLocale(LanguageCode.of(state.language.code), state.countryCode, state.currency)
    }
}
