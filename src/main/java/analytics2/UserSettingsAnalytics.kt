/*
 * Contract for reporting changes to user settings, each event tagged with an optional email and
 * account id.
 */
package analytics2

import ru.zenvinex.core.main.model.AppTheme

/**
 * Интерфейс для аналитики пользовательских настроек
 */
interface UserSettingsAnalytics {
    /**
     * Each locale change sends the before and after values plus the other two current locale
     * settings, so a currency change also carries the country and language.
     */
    fun sendCurrencyChanged(email: String?, accountId: String?, country: String, language: String, currencyBefore: String, currencyAfter: String)
    fun sendCountryChanged(email: String?, accountId: String?, language: String, currency: String, countryBefore: String, countryAfter: String)
    fun sendLanguageChanged(email: String?, accountId: String?, country: String, currency: String, languageBefore: String, languageAfter: String)
    fun sendThemeChanged(email: String?, accountId: String?, theme: AppTheme)
    fun sendPushEnabled(isEnabled: Boolean, email: String?, accountId: String?)
    fun sendEmailEnabled(isEnabled: Boolean, email: String?, accountId: String?)
    fun sendSourceEnabled(source: String, isEnabled: Boolean, email: String?, accountId: String?)
}
