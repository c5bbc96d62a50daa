/*
 * Subscription storage contract: load, create and delete subscriptions for a subscriber type and
 * value as RxJava Single or Completable, plus synchronous cache access.
 */
package subscriptions.api

import app.subscription.BraraRiaItem
import app.subscription.BraraRiaPart
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SubscriptionRepository {

    fun loadSubscriptions(
        subscriberType: String,
        subscriberValue: String
    ): Single<List<BraraRiaItem>>

    fun createSubscription(
        subscriberType: String,
        subscriberValue: String,
        searchId: String,
        parts: List<BraraRiaPart>,
        rzd: Boolean
    ): Single<Boolean>

    fun deleteSubscription(
        subscriberType: String,
        subscriberValue: String,
        searchId: String
    ): Completable

    /**
     * The result is nullable, so callers must handle an absent cache separately from an empty
     * list.
     */
    fun getCachedSubscriptions(): List<BraraRiaItem>?

    fun clearCache()
}
