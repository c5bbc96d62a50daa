package app.config

import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.locale2.LocaleCodes

/**
 * Checks whether localization is enabled, based on the current locale code
 * or on the configuration flag.
 */
class LocalizationFlagChecker(
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val configurationRepo: AppConfigRepo
) {
    
    /**
     * Synchronously checks if localization is enabled from current configuration.
     */
    fun isLocalizationEnabled(): Boolean {
        // True if the locale code passes isRussianRubles; only otherwise is the config flag read,
        // since || short-circuits.
        return LocaleCodes.isRussianRubles(getLocalizationStateUseCase.invoke().localeCode) ||
                configurationRepo.getCurrentConfig().isDefaultLocalizationEnabled
    }
}
