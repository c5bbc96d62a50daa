/*
 * Emits the isSubscribed value of the MobilePush entry with the directionMarketingNews topic in
 * the repository's subscription list.
 */
package app.galvenor

import io.reactivex.rxjava3.core.Single
import repository.NotificationRepository
import ru.zenvinex.core.error.ApiException

class MarketingSubscriptionStatus(
    private val galvenorRepo: NotificationRepository,
) : MarketingSubscriptionSource {
    /**
     * A missing entry yields false rather than an error, while any failure from the repository is
     * replaced with a GalvenorApiException.
     */
    override fun fetchStatus(zenvinexId: String, isSubscribed: Boolean): Single<Boolean> =
        galvenorRepo
            .fetchSubscriptions(zenvinexId, true, isSubscribed)
            .map { subscriptions ->
                subscriptions
                    .filter { it.channel() == CHANNEL_MOBILE_PUSH }
                    .firstOrNull { it.topic() == MARKETING_NEWS_TOPIC }
                    ?.isSubscribed()
                    ?: false
            }.onErrorResumeNext { Single.error<Boolean>(ApiException.GalvenorApiException("marketing subscription is absent")) }

    private companion object {
        private const val CHANNEL_MOBILE_PUSH = "MobilePush"
        private const val MARKETING_NEWS_TOPIC = "directionMarketingNews"
    }
}
