/*
 * Implements the app's Analytics entry point by delegating event logging and user properties to
 * injected services, while adding version tracking, localization properties, exception reporting
 * and hooks for intents and activities. The constructor does all the wiring: it checks the stored
 * app version, applies the user property applier, and opens two subscriptions into a shared
 * CompositeDisposable. The first subscription forwards events from the event bus. The second
 * subscription turns each localization change into user properties and a zenvinex tracker update
 * on the main thread. Intent, activity and attribution calls reach the logger only when it has the
 * matching type.
 */
package analytics3

import analytics.AnalyticsAggregator as EventTracker
import analytics2.SessionAnalytics
import analytics5.AppInstallEventArg
import analytics5.InstallType
import analytics.Analytics
import analytics.core.AnalyticsExtras
import analytics.logging.AnalyticsEventLogger as AnalyticsLogger
import analyticsapi.UserPropertiesAnalytics
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.analytics.events2.EventBus
import app.attribution.AttributionResult
import app.locale.LocalizationSettingSupplier
import app.locale2.Connectivity
import app.locale2.Preferences
import app.logging.AppLogger
import app.result.GeneratedMarker
import environment.AppEnvironmentRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import localization.LocalizationState
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.core.main.utils.toSingleSource
import suggestion.CountryRepository
import utm.UtmParamsManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class AnalyticsManager(
    private val application: Application,
    private val log: AppLogger,
    private val preferences: Preferences,
    private val environment: AppEnvironmentRepository,
    private val zenvinexAnalytics: EventTracker,
    private val appAnalytics: SessionAnalytics,
    private val analyticsEventLogger: AnalyticsLogger,
    private val analyticsUserPropertiesManager: UserPropertiesAnalytics,
    private val utmParamsManager: UtmParamsManager,
    private val connectivityMonitor: Connectivity,
    getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
    getCountryByCodeUseCase: CountryRepository,
    private val analyticsEventBroker: EventBus,
) : Analytics,
    AnalyticsLogger by analyticsEventLogger,
    UserPropertiesAnalytics by analyticsUserPropertiesManager {

    /**
     * Set to true only when a stored version exists and differs from the current version code. A
     * first install leaves it false.
     */
    private var versionChanged = false
    /**
     * Holds the event bus and localization subscriptions for as long as this manager lives.
     */
    private val disposables = CompositeDisposable()

    /**
     * The applier is a no-op implementation, and apply() is called on it once in init.
     */
    private val lifecycleObserver: UserPropertyApplier = NoOpUserPropertyApplier()

    init {
        // This runs before the subscriptions, so the install or agent event is sent before any
        // forwarded bus event.
        checkAppVersion()
        with(lifecycleObserver) { apply() }
        // Every event from the bus is forwarded through sendEvent, using its analyticsName and parameters.
        disposables += analyticsEventBroker.events
            .subscribeBy(onNext = { sendEvent(it.analyticsName, it.getParameters()) })
        // switchMap drops a pending country lookup when a newer localization state arrives, so
        // only the latest state reaches updateLocalizationAnalyticParams.
        disposables += getLocalizationChangedStateUseCase()
            // get country entity to use country name in analytics
            .switchMap { state ->
                getCountryByCodeUseCase.getCountry(state.country).map { country ->
                    Pair(
                        state,
                        country
                    )
                }.toObservable().toSingleSource()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateLocalizationAnalyticParams)
    }

    override fun log(message: String) {
        log.log(message)
    }

    /**
     * The exception is always recorded. In debug mode it is also shown as a long Toast, which is
     * posted to the main looper so this method can be called from any thread. A null message shows
     * an empty Toast.
     */
    override fun recordException(e: Throwable) {
        log.recordException(e)

        if (environment.isDebugMode) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    application,
                    e.message.orEmpty(),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The country is sent by its "en" translation and falls back to its name. "app_country" goes
     * only to the zenvinex tracker, while "language" goes to both sinks.
     */
    private fun updateLocalizationAnalyticParams(result: Pair<LocalizationState, Country>) {
        // The country code comes from the state, while the country name comes from the looked-up
        // Country entity.
        val (state, country) = result
        val userProperties = mutableMapOf<String, Any?>()
        val localeParams = mutableMapOf<String, Any?>()
        localeParams["app_country"] = state.countryCode
        userProperties["country"] = country.translation["en"] ?: country.name
        localeParams["language"] = state.language.code
        userProperties["language"] = state.language.code

        setUserProperties(userProperties)
        sendZenvinexEvent(localeParams)
    }

    /**
     * Any Exception thrown by the block is recorded instead of propagated. Throwables that are not
     * Exceptions, such as Errors, still escape.
     */
    override fun runSafely(block: (analytics: Analytics) -> Unit) {
        try {
            block(this)
        } catch (e: Exception) {
            recordException(e)
        }
    }

    /**
     * The map is passed to the zenvinex tracker as user properties, not as a named event.
     */
    fun sendZenvinexEvent(properties: Map<String, Any?>) {
        zenvinexAnalytics.setUserProperties(properties)
    }

    override fun setUserProperty(key: String, value: Any?) {
        // Null values are ignored, so clearing a property has to go through clearUserProperty.
        // Other values are stored as their toString() text.
        if (value == null) return
        log.setUserProperty(key, value.toString())
    }

    override fun clearUserProperty(key: String) {
        log.setUserProperty(key, null)
    }

    /**
     * Example: with no stored key, no agent event is sent, the current code is stored and an
     * INSTALL event is sent. With 41 stored and code 42, versionChanged becomes true, the agent
     * event is sent and 42 is stored, but no install event is sent. If they are equal, nothing
     * happens.
     */
    private fun checkAppVersion() {
        // the stored version is absent on the first launch after install
        val savedAppVersion: Int? = if (preferences.contains("LAST_APP_VERSION")) {
            // The -1 default is never returned here, because contains() has already confirmed that
            // the key exists.
            preferences.getInt("LAST_APP_VERSION", -1)
        } else {
            null
        }
        val deviceModel = environment.deviceModel
        if (savedAppVersion != environment.appVersionCode) {
            if (savedAppVersion != null) {
                versionChanged = true
                appAnalytics.sendAgentEvent(
                    agent = environment.installerProvider,
                    provider = connectivityMonitor.networkType,
                    deviceModel = deviceModel
                )
            }
            preferences["LAST_APP_VERSION"] = environment.appVersionCode
        }
        if (savedAppVersion == null) {
            appAnalytics.sendEvent(
                AppInstallEventArg(
                    provider = connectivityMonitor.networkType,
                    installType = InstallType.INSTALL,
                    agent = environment.installerProvider,
                    tag = utmParamsManager.tag,
                    deviceModel = deviceModel
                )
            )
        }
    }

    /**
     * The attribution results come from the attribution service, which AnalyticsFacade holds; with
     * another logger there are none.
     */
    override fun setAttributionListener(listener: ((AttributionResult) -> Unit)?) {
        (analyticsEventLogger as? AnalyticsExtras)?.setAttributionCallback(listener)
    }

    /**
     * Smart casting works because analyticsEventLogger is a private val, so the call inside the
     * check reaches the AnalyticsFacade member.
     */
    @GeneratedMarker
    fun handleIntent(intent: Intent, context: Context) {
        // This is a no-op unless the injected logger is AnalyticsFacade.
        if (analyticsEventLogger is AnalyticsFacade) {
            analyticsEventLogger.handleIntent(intent, context)
        }
    }

    @GeneratedMarker
    fun handleActivity(activity: Activity) {
        if (analyticsEventLogger is AnalyticsFacade) {
            analyticsEventLogger.handleActivity(activity)
        }
    }
}
