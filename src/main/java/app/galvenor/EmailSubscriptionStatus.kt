/*
 * Turns the repository's subscription list into the email subscription flag by keeping
 * Email-channel entries and taking the first whose topic is null or empty.
 */
package app.galvenor

import io.reactivex.rxjava3.core.Single
import repository.NotificationRepository
import ru.zenvinex.core.error.ApiException

class EmailSubscriptionStatus(
    private val galvenorRepo: NotificationRepository,
) : SubscriptionStatusSource {
    /**
     * If no such entry exists, the map throws, so the Single fails with GalvenorApiException
     * instead of emitting false; the second fetchSubscriptions argument is false here, unlike the
     * marketing lookup.
     */
    override fun fetchStatus(zenvinexId: String, isSubscribed: Boolean): Single<Boolean> =
        galvenorRepo
            .fetchSubscriptions(zenvinexId, false, isSubscribed)
            .map { subscriptions ->
                // The email subscription is the one without a topic.
                subscriptions
                    .filter { it.channel() == CHANNEL_EMAIL }
                    .firstOrNull { it.topic().isNullOrEmpty() }
                    ?.isSubscribed()
                    ?: throw ApiException.GalvenorApiException("email subscription is absent")
            }

    companion object {
        private const val CHANNEL_EMAIL = "Email"
    }
}
