/*
 * Implements three analytics interfaces and routes each call to one of three sinks. logEvent and
 * setUserProperties go to AppLogger; trackEvent, log and sendEvent go to the aggregator;
 * attribution, deep links, e-mail and the uninstall token go to AppsFlyerManager. At construction
 * it works out which store installed the app, starts AppsFlyer, registers the push provider, and
 * passes the store to both trackers.
 */
package analytics3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.deeplink.AppsFlyerManager
import app.deeplink.ConfigStringSource
import app.logging.AppLogger
import app.ui.isAtLeast30
import analytics.AnalyticsAggregator as EventTracker
import analytics.logging.AnalyticsEventLogger
import analytics.core.AnalyticsExtras
import analytics.core.AnalyticsTracker
import app.attribution.AttributionResult as AttributionData
import environment.AppEnvironmentRepository
import push.PushRegistrar
import utm.UtmParamsManager

class AnalyticsFacade(
    application: Application,
    private val log: AppLogger,
    private val utmParamsManager: UtmParamsManager,
    private val zenvinexAnalytics: EventTracker,
    getAppsFlyerHostUseCase: ConfigStringSource,
    private val appEnvironmentRepository: AppEnvironmentRepository
) : AnalyticsTracker, AnalyticsExtras, AnalyticsEventLogger {

    private val context: Context = application.applicationContext

    private val packageName: String = context.packageName
    private val packageManager: PackageManager = context.packageManager

    /**
     * From API 30 it reads the installer from getInstallSourceInfo, and on older versions from
     * getInstallerPackageName. Either one can yield null.
     */
    private val installerPackage: String? = if (isAtLeast30()) {
        (packageManager.getInstallSourceInfo(packageName)).installingPackageName
    } else {
        (packageManager.getInstallerPackageName(packageName))
    }

    /**
     * Maps the installer to a store label, so "com.android.vending" becomes "google_play". A null
     * or unlisted installer becomes "no_store".
     */
    private val store = when (installerPackage) {
        "com.android.vending" -> "google_play"
        "com.huawei.appmarket" -> "huawei"
        "com.xiaomi.mipicks" -> "xiaomi"
        else -> "no_store"
    }
    private val appsFlyerManager = AppsFlyerManager(
        application,
        utmParamsManager,
        appEnvironmentRepository
    )

    private var provider: PushRegistrar? = null

    /**
     * Stale attribution is cleared before AppsFlyer starts. Later config host values are then
     * forwarded to setHost2, and AppsFlyer conversion data is handed to the aggregator's
     * onAppsFlyerData.
     */
    init {
        initUtmParams()
        appsFlyerManager.start()
        initProvider()
        getAppsFlyerHostUseCase.observeDistinct().subscribe(appsFlyerManager::setHost2)

        zenvinexAnalytics.setStore(store)
        appsFlyerManager.setOutOfStore2(store)
        appsFlyerManager.conversionCallback = zenvinexAnalytics::onAppsFlyerData
    }

    private fun initUtmParams() {
        utmParamsManager.clearExpiredAttribution()
    }

    private fun initProvider() {
        provider = PushRegistrar.register(context)
    }

    override fun logEvent(event: String, params: Map<String, Any>?) {
        log.logEvent(event, params)
    }

    /**
     * Each value is turned into a string with toString before it reaches the logger. An empty map
     * returns at once without touching the logger.
     */
    override fun setUserProperties(props: Map<String, Any>) {
        if (props.isEmpty()) {
            return
        }

        props.forEach { (key, value) ->
            log.setUserProperty(key, value.toString())
        }
    }

    override fun setUserEmail(email: String?) {
        appsFlyerManager.setUserEmail(email)
    }

    /**
     * Writes the environment's agent and the UTM tag as user properties through setUserProperties.
     */
    override fun setReferralLink(link: String, expirationDays: Int) {
        setUserProperties(
            mapOf(
                "agent" to appEnvironmentRepository.getAgent(),
                "tag" to utmParamsManager.tag
            )
        )
    }


    override fun trackEvent(event: String, params: Map<String, Any?>?) {
        zenvinexAnalytics.trackEvent(event, params)
    }

    /**
     * Detailed events go to the zenvinex tracker, like trackEvent.
     */
    override fun log(event: String, params: Map<String, Any?>) {
        trackEvent(event, params)
    }

    override fun sendEvent(event: String, params: Map<String, Any?>) {
        trackEvent(event, params)
    }

    /**
     * Simple events go to the logger, without their null parameters.
     */
    override fun logSimple(event: String, params: Map<String, Any?>) {
        // Drops the null entries first, so the non-null assertion cannot fail. For example, {"a"
        // to 1, "b" to null} is logged as {"a" to 1}.
        logEvent(event, params.filterValues { it != null }.mapValues { it.value!! })
    }

    fun handleIntent(intent: Intent, context: Context) {
        appsFlyerManager.onDeepLink(intent, context)
    }

    fun handleActivity(activity: Activity) {
        appsFlyerManager.sendPushData(activity)
    }

    override fun setAttributionCallback(callback: ((AttributionData) -> Unit)?) {
        appsFlyerManager.attributionCallback = callback
    }

    override fun updateUninstallToken(token: String?) {
        appsFlyerManager.updateUninstallToken(token)
    }

    override fun logEvent2(event: String, data: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        appsFlyerManager.logEvent2(event, data as Map<String, Any>)
    }

    override fun getMediaSource(): String? {
        return appsFlyerManager.mediaSource
    }

    override fun getCampaign(): String? {
        return appsFlyerManager.campaign
    }
}
