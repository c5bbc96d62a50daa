/*
 * Declares the dependencies the booking feature takes from its host: loggers, environment and
 * account views, a feature component, app info, an event bus, a config repository, a base URL
 * provider, an analytics logger, a Retrofit factory and a UTM manager.
 */
package booking.app

import account.AccountView
import analytics.logging.AnalyticsEventLogger
import baseurl.BaseUrlConfigProvider
import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.analytics.events2.EventBus
import app.logging.AppLogger
import app.main.ApplicationInfo2
import mindboxapi.FeatureComponent
import network.RetrofitFactory
import utm.UtmParamsManager

interface BookingComponent {

    val errorLogger: AppLogger

    val appEnvironment: AppEnvironmentRepository

    val account: AccountView

    val galvenorComponent: FeatureComponent

    val appInfo: ApplicationInfo2

    val currencyRepo: EventBus

    val checkoutRepo: AppConfigRepo

    val baseConfigUrlProvider: BaseUrlConfigProvider

    val analyticsEventLogger: AnalyticsEventLogger

    val analyticsFactory: RetrofitFactory

    val utmParamsManager: UtmParamsManager
}
