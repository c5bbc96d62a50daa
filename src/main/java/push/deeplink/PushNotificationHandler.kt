/*
 * Reacts to notification and deep-link intents by building analytics parameters, sending
 * session-start and notification events, and reporting push clicks. handleIntent and
 * handleIntentAction both end in routeWithActivity. That method registers the activity, sends the
 * session start, and then sends either an opened or a received event. handleNotification works
 * from a NotificationData, usually made by parseNotification, and runs the click report off the
 * main thread. The report's subscription is handed to the delegated BufferedItemSink.
 */
package push.deeplink

import account.AccountView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import analytics2.SessionAnalytics
import analytics3.handleActivity
import analytics.Analytics
import app.deeplink.NotificationAnalyticsBuilder
import environment.AppEnvironmentRepository
import app.locale2.BufferedItemSink
import app.locale2.Connectivity
import app.locale2.ItemSink
import app.galvenor.MessageActionHandler
import analytics.tracking.NotificationAnalytics
import app.notification.model.NotificationData
import notification2.NotificationAnalyticsParams
import app.search.query.SearchQuery
import app.ui.AndroidUtils
import home.tracking.MainScreenAnalytics
import ru.zenvinex.galvenor.tools.isBraraRiaPush
import ru.zenvinex.galvenor.tools.isMarketingDefaultPush
import search.state.LaunchSource
import subscriptions.analytics.SubscriptionAnalytics
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PushNotificationHandler(
    /**
     * The accessor for the account id and the sign-in state.
     */
    private val account: AccountView,
    /**
     * The object to send analytics events to.
     */
    private val analytics: Analytics,
    private val appAnalytics: SessionAnalytics,
    private val braraRiaAnalytics: SubscriptionAnalytics,
    private val connectivityMonitor: Connectivity,
    private val sendPushClickDataUseCase: MessageActionHandler,
    private val notificationAnalytics: NotificationAnalytics,
    private val mainScreenAnalytics: MainScreenAnalytics,
    environmentRepository: AppEnvironmentRepository,
) : ItemSink by BufferedItemSink() {

    /**
     * Read once when the handler is built, and passed everywhere as the deviceModel field.
     */
    private val environmentName: String = environmentRepository.getEnvironmentName()

    /**
     * Missing extras give id -1, a null key, a null type and null buttons. A button key becomes a
     * single button with empty text.
     */
    fun parseNotification(intent: Intent): NotificationData {
        val notificationButtonKey = intent.getStringExtra(NOTIFICATION_BUTTON_KEY)
        return NotificationData(
            id = intent.getIntExtra(NOTIFICATION_ID, -1),
            key = intent.getStringExtra(NOTIFICATION_KEY),
            type = intent.getNotificationType(null),
            buttons = notificationButtonKey?.let { listOf(NotificationData.Button(it, "")) },
            isPush = intent.getBooleanExtra(NOTIFICATION_IS_PUSH, false),
        )
    }

    fun trackDeepLink(link: Uri) {
        analytics.send(link.toString())
    }

    fun onSearch(searchQuery: SearchQuery) {
        braraRiaAnalytics.trackSearchQueryCleared(searchQuery)
    }

    /**
     * Does nothing when the key is null. The first button's key, if any, goes with the click.
     * Success is ignored and errors go to analytics.sendException.
     */
    fun handleNotification(notificationData: NotificationData) {
        notificationData.key?.also { key ->
            val buttonKey = notificationData.buttons?.firstOrNull()?.key
            sendPushClickDataUseCase.handleAction(key, buttonKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, analytics::sendException)
                .add()
        }
    }

    fun openSearch(link: Uri?, searchQuery: SearchQuery, source: LaunchSource) {
        // A null link is sent as the text "null", because Kotlin's nullable toString gives that.
        mainScreenAnalytics.onSearchSource(link.toString(), searchQuery, source)
    }

    /**
     * The activity is registered with analytics before the session-start event, so both events
     * follow it.
     */
    private fun routeWithActivity(params: NotificationAnalyticsParams, activity: Activity) {
        analytics.handleActivity(activity)
        trackParams(params, activity)

        // Marketing-default and BraraRia push types count as opened; every other type, including
        // "undefined", counts as received.
        if (params.type.isMarketingDefaultPush() || params.type.isBraraRiaPush()
        ) {
            notificationAnalytics.onNotificationOpened(params)
        } else {
            notificationAnalytics.onNotificationReceived(params)
        }
    }

    /**
     * The network type and screen size are read at call time and sent with the params as a
     * session-start event.
     */
    fun trackParams(params: NotificationAnalyticsParams, activity: Activity) {
        appAnalytics.sendSessionStartEvent(
            params = params,
            provider = connectivityMonitor.networkType,
            screenSize = AndroidUtils.getScreenSize(activity)
        )
    }

    fun handleIntent(intent: Intent, activity: Activity) {
        val analyticsParams = intent.buildParams(
            accountId = account.accountId,
            isAccountSignedIn = account.isSignedIn,
            deviceModel = this.environmentName,
            activity = activity
        )
        routeWithActivity(analyticsParams, activity)
    }

    /**
     * Params built from the action string are merged with those parsed from the intent extras and
     * link. What merge does when both sides set a field is decided by NotificationAnalyticsParams.
     */
    fun handleIntentAction(intentAction: String, intent: Intent, activity: Activity) {
        val notificationAnalyticsParams = NotificationAnalyticsBuilder.build(
            intent = intent,
            intentAction = intentAction,
            deviceModel = environmentName,
            accountId = account.accountId,
            isAccountSignedIn = account.isSignedIn,
            activity = activity
        )

        val params = notificationAnalyticsParams.merge(
            other = intent.buildParams(
                accountId = account.accountId,
                isAccountSignedIn = account.isSignedIn,
                deviceModel = environmentName,
                activity = activity
            )
        )

        routeWithActivity(params, activity)
    }
}
