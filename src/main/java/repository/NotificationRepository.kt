package repository

import app.notification.event.NotificationEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The marketing platform's repository as the galvenor sources, registrars and reporters use it:
 * subscription lists by channel and topic, push token, message actions, sync and search reports.
 */
interface NotificationRepository {

    /** Updates the customer's subscription on the push or email channel and gives the new list. */
    fun fetchSubscriptions(zenvinexId: String, isMobilePush: Boolean, isSubscribed: Boolean): Single<List<Subscription>>

    /** The device's current subscriptions. */
    fun fetchPushSubscriptions(): Single<List<Subscription>>

    fun registerPushToken(token: String)

    /** Marks a button of a message as clicked; buttonKey is null for the message itself. */
    fun handleAction(messageKey: String, buttonKey: String?): Completable

    /** Marks a message as received. */
    fun trigger(messageKey: String): Completable

    /** Registers the device with the current customer. */
    fun sync(): Completable

    /** Reports a search by its URL and the route code of its trips. */
    fun reportSearch(searchUrl: String, tripsCode: String): Completable

    /** Sends an event for the current customer; nothing comes back to the caller. */
    fun trackEvent(event: NotificationEvent)

    /** One subscription: its channel ("MobilePush", "Email"), its topic and whether it is on. */
    interface Subscription {
        fun channel(): String

        fun topic(): String?

        fun isSubscribed(): Boolean
    }
}
