/*
 * Runs the app's one-time start work and keeps the Rx subscriptions it opens. initialize() fetches
 * stored config state, starts the geo settings flow and the upload of stored analytics events,
 * refreshes the account and its features, and then sends a session start event with the network
 * type and screen size. After that, it subscribes to the config stream. Each subscription is
 * handed to add(), which puts it into one BufferedItemSink.
 */
package app.di4

import account.AccountView
import analytics.AnalyticsAggregator as EventTracker
import analytics2.SessionAnalytics
import android.app.Application
import android.graphics.Point
import app.config4.SettingsProvider
import app.config5.AppConfiguration
import app.config5.AppConfigRepo
import app.locale2.BufferedItemSink
import app.locale2.Connectivity
import app.locale2.ItemSink
import analytics.Analytics
import app.settings2.ConfigStateStore
import app.ui.AndroidUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AppStartup(
    private val appAnalytics: SessionAnalytics,
    private val analytics: Analytics,
    private val account: AccountView,
    private val geoLocationComponent: SettingsProvider,
    private val zenvinexAnalytics: EventTracker,
    private val appConfigRepo: AppConfigRepo,
    private val connectivityMonitor: Connectivity,
    private val configRepo: ConfigStateStore,
    application: Application
) : Initializable, ItemSink {

    /**
     * The screen size is read once, at construction, so every session start event from this object
     * reports that size.
     */
    private val displaySize: Point = AndroidUtils.getScreenSize(application)

    /**
     * Once this is set, later calls to initialize() return at once. It is set only after the
     * session start event has been sent.
     */
    private var initialized = false

    override fun initialize() {
        if (initialized) return
        configRepo.fetch(analytics::sendException)
        geoLocationComponent.getSettings().geoFlow()
            .subscribe()
            .also { it.add() }
        zenvinexAnalytics.sendStoredEvents()
            .subscribe()
            .also { it.add() }
        account.updateAccount()
        account.getFeatures()
        // The first parameter of sendEvent is left at its default value
        appAnalytics.sendSessionStartEvent(
            provider = connectivityMonitor.networkType,
            screenSize = displaySize
        )
        initialized = true
        subscribeGooglePayFlag()
    }

    private fun subscribeGooglePayFlag() {
        // Each configuration the stream emits is handled on the IO scheduler. It resets the user
        // property android_googlepay_enabled to that config's googlePayEnabled value.
        appConfigRepo.configStream
            .observeOn(Schedulers.io())
            .subscribe { config: AppConfiguration ->
                analytics.setUserProperties(
                    mapOf(
                        Pair(
                            "android_googlepay_enabled",
                            config.googlePayEnabled
                        )
                    )
                )
            }
            .also { it.add() }
    }

    /**
     * This sink holds every subscription passed to add(). It is created with the object, before
     * initialize() can run.
     */
    private val disposables = BufferedItemSink()

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }
}
