/*
 * Implements SessionAnalytics. Every send method first asks the settings provider for the current
 * location and logs its event with the resulting (city, country) code pair once that arrives. The
 * lookup is subscribed on the io scheduler and its result is handled on the Android main thread,
 * so each call returns before its event is sent. The session start call also stores two values
 * from its params that later app-open events reuse.
 */
package analytics.tracking

import analytics.logging.AnalyticsEventLogger
import analytics2.SessionAnalytics
import analytics5.AppHideEvent
import analytics5.AppInstallEvent
import analytics5.AppInstallEventArg
import analytics5.AppOpenEvent
import analytics5.InstallType
import analytics5.SessionErrorEvent
import analytics5.SessionStartEvent
import android.graphics.Point
import app.config4.SettingsProvider
import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import utm.UtmParamsManager
import notification2.NotificationAnalyticsParams
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class GeoSearchAnalytics(
    analyticsEventLogger: AnalyticsEventLogger,
    private val geoLocationComponent: SettingsProvider,
    private val appConfigurationRepo: AppConfigRepo,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val utmParamsManager: UtmParamsManager
) : BaseAnalytics(analyticsEventLogger), SessionAnalytics {

    /**
     * Set from the session start params' url and read by sendAccountSession; null until a session
     * start has run, or after one ran with null params.
     */
    private var routeOrigin: String? = null
    /**
     * Set from the params' referrer alongside routeOrigin.
     */
    private var routeDestination: String? = null

    // Emits the (city, country) pair of the current location, or empty strings on failure.
    private fun fetchLocation(): Maybe<Pair<String, String>> {
        // getSettings and geoFlow are called on the caller's thread. Only the subscription moves
        // to io, and the result is delivered on the main thread, where the callers' blocks run.
        return geoLocationComponent.getSettings().geoFlow()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.city.code to it.country.code }
            .onErrorReturn { Pair("", "") }
            .toMaybe()
    }

    /**
     * Runs block once with the location, then disposes the subscription held in the container. If
     * the Maybe completes without a value, block never runs and no event is logged.
     */
    private fun withLocation(block: (Pair<String, String>) -> Unit) {
        val disposableContainer = SerialDisposable()
        disposableContainer.set(fetchLocation().subscribe {
            block.invoke(it)
            // The container is read inside the callback because the subscription is only known
            // after subscribe returns. If the value arrived before set, get() would be null and
            // the safe call would skip the dispose.
            disposableContainer.get()?.dispose()
        })
    }

    /**
     * The font scale is read when the location arrives, not when this method is called.
     */
    override fun sendDeviceSession(deviceModel: String, accountId: String?, isAccountSignedIn: Boolean) {
        withLocation { location ->
            logEvent(
                AppHideEvent(
                    location = location,
                    accountId = accountId,
                    isAccountSignedIn = isAccountSignedIn,
                    fontScale = appEnvironmentRepository.scale()
                )
            )
        }
    }

    /**
     * The install argument is logged exactly as built by the caller, paired with the location.
     */
    override fun sendEvent(arg: AppInstallEventArg) {
        withLocation { location ->
            logEvent(AppInstallEvent(arg, location))
        }
    }

    /**
     * All three strings may be null and are passed on unchanged.
     */
    override fun sendErrorState(errorState: String?, errorMessage: String?, source: String?) {
        withLocation { location ->
            logEvent(
                SessionErrorEvent(
                    location = location,
                    errorState = errorState,
                    errorMessage = errorMessage,
                    source = source
                )
            )
        }
    }

    /**
     * Passes routeDestination first and routeOrigin second, by position. Both fields and the utm
     * values are read when the location arrives, so a session start stored in the meantime is
     * already reflected.
     */
    override fun sendAccountSession(deviceModel: String, accountId: String?, isAccountSignedIn: Boolean) {
        withLocation { location ->
            logEvent(
                AppOpenEvent(
                    routeDestination,
                    routeOrigin,
                    utmParamsManager.utmTerm,
                    utmParamsManager.utmMedium,
                    utmParamsManager.utmCampaign,
                    utmParamsManager.utmSource,
                    utmParamsManager.utmContent,
                    location,
                    accountId,
                    isAccountSignedIn,
                    appEnvironmentRepository.scale()
                )
            )
        }
    }

    /**
     * Always marks the install as UPDATE and goes through sendEvent, so this event also waits for
     * the location.
     */
    override fun sendAgentEvent(agent: String, provider: String?, deviceModel: String) {
        sendEvent(
            AppInstallEventArg(
                agent = agent,
                provider = provider,
                deviceModel = deviceModel,
                installType = InstallType.UPDATE
            )
        )
    }

    override fun sendSessionStartEvent(params: NotificationAnalyticsParams?, provider: String?, screenSize: Point) {
        // Stored before the lookup starts, so a sendAccountSession issued right after already sees
        // them. Null params clear both fields.
        routeOrigin = params?.url
        routeDestination = params?.referrer
        // With null params, every params-derived field is sent as null, while provider,
        // screenSize, theme and scale are still filled. Theme and scale are read when the location
        // arrives.
        withLocation { location ->
            logEvent(
                SessionStartEvent(
                    params?.referrer,
                    params?.url,
                    params?.utmSource,
                    params?.utmMedium,
                    params?.utmContent,
                    params?.campaign,
                    params?.utmTerm,
                    params?.accountId,
                    params?.isAccountSignedIn,
                    location,
                    provider,
                    screenSize,
                    appConfigurationRepo.getTheme(),
                    appEnvironmentRepository.scale()
                )
            )
        }
    }
}
