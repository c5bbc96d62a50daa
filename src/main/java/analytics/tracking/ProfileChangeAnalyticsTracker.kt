/*
 * Turns profile-setting changes into analytics events through the logging methods inherited from
 * BaseAnalytics. Currency, language and country changes each emit two events in a fixed order. The
 * first is an account event carrying email, account id and the other two locale settings. The
 * second is a settings event with only the before and after values. Theme and toggle changes emit
 * one account event each, and nothing is stored between calls.
 */
package analytics.tracking

import analytics2.UserSettingsAnalytics
import app.analytics.event.AccountCountrySelectEvent
import app.analytics.event.AccountCurrencySelectEvent
import app.analytics.event.AccountDarkThemeClickEvent
import app.analytics.event.AccountLanguageSelectEvent
import app.analytics.event.AccountPromoEmailChangeEvent
import app.analytics.event.AccountPromoPushChangeEvent
import app.analytics.event.AccountRoamingAutorefreshChangeEvent
import app.analytics.event.SettingsCountrySelectEvent
import app.analytics.event.SettingsCurrencySelectEvent
import app.analytics.event.SettingsLanguageSelectEvent
import ru.zenvinex.core.main.model.AppTheme
import analytics.logging.AnalyticsEventLogger

class ProfileChangeAnalyticsTracker(
  analyticsEventLogger: AnalyticsEventLogger
) : BaseAnalytics(analyticsEventLogger),
  UserSettingsAnalytics {

  override fun sendCurrencyChanged(
    email: String?,
    accountId: String?,
    country: String,
    language: String,
    currencyBefore: String,
    currencyAfter: String
  ) {
    // The account event takes language before country, the reverse of this method's parameter
    // order, so keep the constructor's order when editing. Both events get the same before and
    // after values.
    logEvent(AccountCurrencySelectEvent(email, accountId, language, country, currencyBefore, currencyAfter))
    logSimpleEvent(SettingsCurrencySelectEvent(currencyBefore, currencyAfter))
  }

  override fun sendLanguageChanged(
    email: String?,
    accountId: String?,
    country: String,
    currency: String,
    languageBefore: String,
    languageAfter: String
  ) {
    logEvent(AccountLanguageSelectEvent(email, accountId, country, currency, languageBefore, languageAfter))
    logSimpleEvent(SettingsLanguageSelectEvent(languageBefore, languageAfter))
  }

  override fun sendCountryChanged(
    email: String?,
    accountId: String?,
    language: String,
    currency: String,
    countryBefore: String,
    countryAfter: String,
  ) {
    logEvent(AccountCountrySelectEvent(email, accountId, language, currency, countryBefore, countryAfter))
    logSimpleEvent(SettingsCountrySelectEvent(countryBefore, countryAfter))
  }

  /**
   * Theme changes get no settings-level event, only the account event with the chosen theme.
   */
  override fun sendThemeChanged(email: String?, accountId: String?, theme: AppTheme) {
    logEvent(AccountDarkThemeClickEvent(email, accountId, theme))
  }

  override fun sendEmailEnabled(isEnabled: Boolean, email: String?, accountId: String?) {
    logEvent(AccountRoamingAutorefreshChangeEvent(isEnabled, email, accountId))
  }

  /**
   * Unlike the other toggles, the source name comes first and is passed through unchanged.
   */
  override fun sendSourceEnabled(source: String, isEnabled: Boolean, email: String?, accountId: String?) {
    logEvent(AccountPromoPushChangeEvent(source, isEnabled, email, accountId))
  }

  override fun sendPushEnabled(isEnabled: Boolean, email: String?, accountId: String?) {
    logEvent(AccountPromoEmailChangeEvent(isEnabled, email, accountId))
  }
}
