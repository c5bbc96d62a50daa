/*
 * Decides which kind of push notifications to allow by combining the locale setting, the country
 * list from the current app config, the user's notification settings and a launch counter. resolve
 * checks its branches in order, and the first match wins. Each helper re-reads its sources on
 * every call, so nothing is cached between calls.
 */
package app.notifications

import app.config5.AppConfigRepo
import app.contract.Countable
import app.locale.LocaleSettingSupplier
import app.vallanex.PushNotificationSettingsInteractor
import language.Language

class PushAccessPolicy(
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val appConfigurationRepo: AppConfigRepo,
    private val pushNotificationSettingsInteractor: PushNotificationSettingsInteractor,
    private val appOpenedRepository: Countable,
) {

    /**
     * ALL needs every ALL condition to be true. Otherwise the result is NONE if the country is
     * listed with a non-Russian language, if notifications are disabled, or if the count is not a
     * multiple of 3; anything else is SERVICE. Example: with count 6, notifications on and the
     * country not listed, the result is SERVICE; with count 7 it is NONE whatever the locale.
     */
    fun resolve(): PushAccess =
        when {
            isMarketRuAvailable() &&
                    !pushNotificationSettingsInteractor.isMarketingDisabled() &&
                    !pushNotificationSettingsInteractor.areNotificationsDisabled() &&
                    isOpenedEveryThirdAppLaunch() -> {
                PushAccess.ALL
            }
            isNonMarketRuNonRussian() ||
                    pushNotificationSettingsInteractor.areNotificationsDisabled() ||
                    !isOpenedEveryThirdAppLaunch() -> {
                PushAccess.NONE
            }
            else -> {
                PushAccess.SERVICE
            }
        }

    /**
     * Zero counts as a multiple of 3, so a count of 0 passes; counts 3, 6 and 9 pass, while 4 and
     * 5 fail.
     */
    private fun isOpenedEveryThirdAppLaunch(): Boolean {
        val appOpenedCount = appOpenedRepository.count
        return appOpenedCount % 3 == 0
    }

    private fun isMarketRuAvailable(): Boolean {
        val localizationState = getLocalizationStateUseCase.invoke()
        val currentConfig = appConfigurationRepo.currentConfig
        val marketRuAvailable = currentConfig.marketRuCountries.contains(localizationState.countryCode)
        val isRussianLangMainLang = localizationState.language == Language.RUSSIAN

        return marketRuAvailable && isRussianLangMainLang
    }

    /**
     * Uses the same lookup as isMarketRuAvailable, but is true when the country is listed and the
     * language is not Russian.
     */
    private fun isNonMarketRuNonRussian(): Boolean {
        val localizationState = getLocalizationStateUseCase.invoke()
        val currentConfig = appConfigurationRepo.currentConfig
        val marketRuAvailable = currentConfig.marketRuCountries.contains(localizationState.countryCode)
        val isRussianLangMainLang = localizationState.language == Language.RUSSIAN

        return marketRuAvailable && !isRussianLangMainLang
    }

}
