package repository

import app.notification.event.NotificationEvent
import app.subscription3.model.SubscriptionItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The marketing platform's repository as the galvenor sources, registrars and reporters use it:
 * subscription lists by channel and topic, push token, message actions, sync and search reports.
 * GalvenorNotificationRepository implements it; the names the callers use delegate to its members.
 */
interface NotificationRepository {

    /** The device's subscriptions, read again on each subscription. */
    val subscriptions: Single<List<SubscriptionItem>>

    /** Updates the customer's subscription on the push or email channel and gives the new list. */
    fun updateSubscriptions(zenvinexId: String, isMobilePush: Boolean, isSubscribed: Boolean): Single<List<SubscriptionItem>>

    fun fetchSubscriptions(zenvinexId: String, isMobilePush: Boolean, isSubscribed: Boolean): Single<List<Subscription>> =
        updateSubscriptions(zenvinexId, isMobilePush, isSubscribed).map<List<Subscription>> { it }

    fun fetchPushSubscriptions(): Single<List<Subscription>> = subscriptions.map<List<Subscription>> { it }

    fun registerPushToken(token: String)

    /** Marks a button of a message as clicked; buttonKey is null for the message itself. */
    fun markButtonClicked(messageKey: String, buttonKey: String?): Completable

    fun handleAction(messageKey: String, buttonKey: String?): Completable = markButtonClicked(messageKey, buttonKey)

    /** Marks a message as received. */
    fun markMessageRead(messageKey: String): Completable

    fun trigger(messageKey: String): Completable = markMessageRead(messageKey)

    /** Registers the device with the current customer. */
    fun registerDevice(): Completable

    fun sync(): Completable = registerDevice()

    /** Reports a search (its id, here its URL) and the direction of its trips. */
    fun trackSearchResult(searchId: String, directionId: String): Completable

    fun reportSearch(searchUrl: String, tripsCode: String): Completable = trackSearchResult(searchUrl, tripsCode)

    /** Sends an event for the current customer; nothing comes back to the caller. */
    fun trackEvent(event: NotificationEvent)

    /** One subscription: its channel ("MobilePush", "Email"), its topic and whether it is on. */
    interface Subscription {
        fun channel(): String

        fun topic(): String?

        fun isSubscribed(): Boolean
    }
}
