/*
 * Looks up a subscription flag for a zenvinexId as a single Boolean.
 */
package app.galvenor

import io.reactivex.rxjava3.core.Single

interface SubscriptionStatusSource {
    fun fetchStatus(zenvinexId: String, isSubscribed: Boolean): Single<Boolean>
}
