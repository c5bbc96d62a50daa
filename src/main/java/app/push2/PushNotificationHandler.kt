/*
 * Turns incoming push messages into displayed notifications and registers new push tokens,
 * reporting each outcome as an RxJava Completable. A message is mapped to NotificationData and
 * passed to the chain handler, and the handler's non-null result is displayed with MainActivity as
 * target. A new token is first subscribed for the current account and then registered locally.
 */
package app.push2

import account.AccountView
import analytics.Analytics
import app.chain.ChainHandler
import app.notification.model.NotificationData
import app.push.message.PushMessage
import environment.AppEnvironmentRepository
import notifications.NotificationDisplay
import app.vallanex.NotificationsInteractor
import app.galvenor.PushTokenRegistrar
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.core.main.utils.parseJsonMap
import ru.zenvinex.main.MainActivity
import specialservice.view.SpecialServiceView

class PushNotificationHandler(
    private val account: AccountView,
    private val analytics: Analytics,
    private val updatePushTokenUseCase: PushTokenRegistrar,
    private val notificationsInteractor: NotificationsInteractor,
    private val notificationManager: NotificationDisplay,
    private val notificationHelper: ChainHandler,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val supportChat: SpecialServiceView,
) {
    /**
     * Debug-only dump to standard output of the sender, the data entries and the notification
     * fields.
     */
    private fun logRemoteMessage(remoteMessage: PushMessage) {
        println(
            "${PushNotificationHandler::class.java.name}: from - ${remoteMessage.from}"
        )
        println(
            "${PushNotificationHandler::class.java.name}: data {"
        )
        remoteMessage.data.forEach { (key, value) ->
            println(
                "${PushNotificationHandler::class.java.name}:     $key - $value"
            )
        }
        println(
            "${PushNotificationHandler::class.java.name}: }"
        )
        remoteMessage.notification.run {
            println(
                "${PushNotificationHandler::class.java.name}: notification.title - ${this.title}"
            )
            println(
                "${PushNotificationHandler::class.java.name}: notification.body - ${this.body}"
            )
            println(
                "${PushNotificationHandler::class.java.name}: notification.clickAction - ${this.clickAction}"
            )
        }
    }

    /**
     * Called only from handleNewToken's deferred action, so it runs on subscription, after the
     * account subscription completes.
     */
    private fun updatePushToken(token: String) {
        updatePushTokenUseCase.register(token)

        supportChat.showToken(token)
        analytics.setPushToken(token)
    }

    private fun buildNotification(data: NotificationData): Completable {
        return when {
            // Errors only when both title and body are blank, so a title of "" with a body of
            // "Sale" is still displayed.
            data.title.isBlank() && data.body.isBlank() -> Completable.error(
                IllegalArgumentException("Data.body or Data.title is blank")
            )
            else -> notificationManager.display(data, MainActivity::class.java)
        }
    }

    private fun mapToNotificationData(remoteMessage: PushMessage): NotificationData {
        if (appEnvironmentRepository.isDebug()) {
            logRemoteMessage(remoteMessage)
        }

        // The "id" data value becomes the notification id. A non-numeric value makes toInt throw,
        // and a missing one falls back to the current epoch millis truncated to Int.
        val id = remoteMessage.data
            .entries
            .firstOrNull { it.key == "id" }
            ?.let { it.value.toInt() }
            ?: System.currentTimeMillis().toInt()

        // Every entry except "id" and "payload" becomes a flat parameter, so data {id=7,
        // screen=offer} gives {screen=offer}.
        val params: Map<String, String> = remoteMessage.data
            .entries
            .asSequence()
            .filter { isPayloadEntry(it) }
            .associate { it.key to it.value }

        // A "payload" JSON string is parsed and merged with params, and the right side of + wins,
        // so payload {screen=a} with params {screen=b} gives screen=b. With no payload, or a null
        // parse, params alone is used.
        val payload: Map<String, String> =
            remoteMessage.data["payload"]
                ?.parseJsonMap<String>()
                ?.also {
                    // A shared key is only reported to analytics and does not stop the merge.
                    if (it.keys.intersect(params.keys).isNotEmpty()) {
                        analytics.logException(Exception("remoteMessage.data and remoteMessage.data[payload] has the same keys"))
                    }
                }
                ?.let { it + params }
                ?: params

        // An absent title or body becomes an empty string, which buildNotification rejects only if
        // both are empty.
        return NotificationData(
            id = id,
            title = remoteMessage.notification.title ?: "",
            body = remoteMessage.notification.body ?: "",
            action = remoteMessage.notification.clickAction,
            payload = payload,
            isPush = true,
            data = remoteMessage.data
        )
    }

    private fun isPayloadEntry(it: Map.Entry<String, String>): Boolean {
        return it.key != "id" && it.key != "payload"
    }


    fun handleRemoteMessage(remoteMessage: PushMessage): Completable {
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            // uninstall-tracking messages are completed without being shown
            return Completable.complete()
        }
        // Mapping and the chain handler run when this method is called, not on subscription, so
        // their exceptions are thrown directly.
        val data = mapToNotificationData(remoteMessage)
        val result = notificationHelper.handle(data)
        return if (result != null) {
            buildNotification(result)
        } else {
            Completable.error(NullPointerException("resultData is null"))
        }
    }


    /**
     * A null token errors immediately, with no subscription or registration.
     */
    fun handleNewToken(token: String?): Completable {
        return if (token == null) {
            Completable.error(NullPointerException())
        } else {
            // concatArray subscribes in order, so if subscribeForToken errors, the local
            // registration never runs.
            Completable.concatArray(
                notificationsInteractor.subscribeForToken(account.token, token),
                Completable.fromAction { updatePushToken(token) }
            )
        }
    }
}
