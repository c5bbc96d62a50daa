package app.order.di

import account.AccountView
import airline.api.AirlinesRepo
import analytics.Analytics
import analytics3.ActivityTracking
import analyticsapi.UserPropertiesAnalytics
import app.analytics.ScreenTracker
import app.config5.AppThemeStore
import app.deeplink.AppsFlyerManager
import app.locale2.Connectivity
import app.logging.LoggingSetup
import app.main.AppSessionTracker
import app.messaging.AppMessages
import currency.CurrencyTool
import environment.AppEnvironmentRepository
import tasks.DisposableTask
import widget.WidgetService

/**
 * What the Application itself takes from the application graph at start.
 */
interface AppDependencies {

    /**
     * The build and the install: isDebug() tells an internal build, getToken() the install's id.
     */
    fun getBuildInfo(): AppEnvironmentRepository

    /**
     * The install attribution, started on every launch.
     */
    fun getLaunchState(): AppsFlyerManager

    fun getUserProperties(): UserPropertiesAnalytics

    fun getErrorLogger(): Analytics

    fun getActivityTracking(): ActivityTracking

    fun getLoggingSetup(): LoggingSetup

    fun getAirlines(): AirlinesRepo

    /**
     * The account session, which signs the user in from the stored credentials when it is made.
     */
    fun getSessionManager(): AccountView

    fun getNetworkMonitor(): Connectivity

    fun getStartupTasks(): Set<@JvmSuppressWildcards DisposableTask>

    fun getThemeSettings(): AppThemeStore

    fun getMessages(): AppMessages

    fun getScreenTracker(): ScreenTracker

    fun getEventTracker(): AppSessionTracker

    fun getCurrency(): CurrencyTool

    fun getWidgetService(): WidgetService
}
