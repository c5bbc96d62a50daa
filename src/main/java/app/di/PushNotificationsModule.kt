/*
 * Wires push notification handling. createPushNotificationsDelegate gathers account, analytics,
 * token registration, notifications, display, chain handler, environment and support chat into one
 * PushNotificationHandler. providePushNotificationsService wraps that handler in a
 * PushMessageListener, so the push service talks only to the listener and each event is forwarded
 * to the handler.
 */
package app.di

import account.AccountView
import app.chain.ChainHandler
import app.vallanex.NotificationsInteractor
import app.galvenor.PushTokenRegistrar
import app.push.PushMessageListener
import app.push.message.PushMessage
import app.push2.PushNotificationHandler
import notifications.NotificationDisplay
import specialservice.view.SpecialServiceView
import analytics.Analytics
import environment.AppEnvironmentRepository

/**
 * Push notifications component
 */
internal object PushNotificationsModule {

    /**
     * Create push notifications delegate
     */
    @JvmStatic
    fun createPushNotificationsDelegate(
        account: AccountView,
        analytics: Analytics,
        updatePushTokenUseCase: PushTokenRegistrar,
        notificationsInteractor: NotificationsInteractor,
        notificationManager: NotificationDisplay,
        notificationHelper: ChainHandler,
        appEnvironmentRepository: AppEnvironmentRepository,
        supportChat: SpecialServiceView
    ): PushNotificationHandler = PushNotificationHandler(
        account,
        analytics,
        updatePushTokenUseCase,
        notificationsInteractor,
        notificationManager,
        notificationHelper,
        appEnvironmentRepository,
        supportChat
    )

    /**
     * Provide push notifications ListenService
     */
    @JvmStatic
    fun providePushNotificationsService(
        pushNotificationsServiceDelegate: PushNotificationHandler
    ): PushMessageListener = object : PushMessageListener {
        // Each incoming message is handed to the handler unchanged.
        override fun onMessage(message: PushMessage) {
            // handleRemoteMessage returns a deferred result, and its work runs only once subscribe
            // is called. The returned subscription is not stored, so it cannot be cancelled from
            // here.
            pushNotificationsServiceDelegate.handleRemoteMessage(message).subscribe()
        }

        // Called when the push service issues a new token.
        override fun onNewToken(token: String) {
            // Subscribing starts the handler's token processing for this token, in the same
            // fire-and-forget way as messages.
            pushNotificationsServiceDelegate.handleNewToken(token).subscribe()
        }
    }
}
