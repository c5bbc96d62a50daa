/*
 * Declares subscription and messaging operations: fetching or updating subscriptions yields the
 * resulting list as a Single, while the read, click, direction and email actions return
 * Completable.
 */
package app.subscription3

import app.subscription3.model.SubscriptionItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SubscriptionRepository {
    fun getSubscriptions2(endpointId: String, deviceUUID: String): Single<List<SubscriptionItem>>
    fun updateSubscription(zenvinexId: String, isMobilePush: Boolean, isSubscribed: Boolean, endpointId: String, deviceUUID: String): Single<List<SubscriptionItem>>
    /**
     * Returns Unit, so callers get no completion or error signal.
     */
    fun registerPushToken(token: String)
    fun markMessageRead(messageUniqueKey: String): Completable
    fun markButtonClicked(messageUniqueKey: String, buttonUniqueKey: String?): Completable
    fun subscribeToDirection(zenvinexId: String, directionId: String, directionSearchUrl: String): Completable
    fun subscribeEmail(zenvinexId: String, email: String): Completable
}
