/*
 * Emits whether the MobilePush entry with the directionMarketingNews topic is subscribed in the
 * repository's push subscription list, without needing a user id.
 */
package app.galvenor

import io.reactivex.rxjava3.core.Single
import repository.NotificationRepository

class PushSubscriptionStatus(
    private val galvenorRepo: NotificationRepository,
) : PushSubscriptionSource {
    /**
     * An absent entry gives false, and repository errors pass through unchanged.
     */
    override fun invoke(): Single<Boolean> =
        galvenorRepo
            .fetchPushSubscriptions()
            .map { subscriptions ->
                subscriptions
                    .filter { it.channel() == CHANNEL_MOBILE_PUSH }
                    .firstOrNull { it.topic() == MARKETING_NEWS_TOPIC }
                    ?.isSubscribed()
                    ?: false
            }

    private companion object {
        private const val CHANNEL_MOBILE_PUSH = "MobilePush"
        private const val MARKETING_NEWS_TOPIC = "directionMarketingNews"
    }
}
