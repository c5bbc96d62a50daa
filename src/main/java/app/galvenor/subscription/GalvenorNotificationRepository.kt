/*
 * Adapts the subscription data source to the notification repository contract. Subscription reads
 * and updates get the device UUID and a per-environment endpoint id, while registration and
 * tracking calls get the current account's customer id. Most methods return the data source's Rx
 * types directly for the caller to subscribe to. Only trackEvent subscribes by itself, and it
 * keeps its in-flight request in pendingRequests until that request ends.
 */
package app.galvenor.subscription

import ru.zenvinex.galvenor.tools.GalvenorRequests
import app.notification.event.NotificationEvent
import mindboxapi.AccountProvider
import repository.NotificationRepository
import environment.AppEnvironmentRepository
import app.subscription3.model.SubscriptionItem
import app.subscription3.SubscriptionRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Galvenor-backed implementation of [NotificationRepository].
 */
class GalvenorNotificationRepository(
        private val dataSource: SubscriptionRepository,
        private val environment: AppEnvironmentRepository,
        private val galvenorAccountProvider: AccountProvider,
        appEnvironmentRepository: AppEnvironmentRepository

) : NotificationRepository {
    /**
     * Holds the trackEvent subscriptions so the repository keeps a reference to each one while
     * its request is in flight.
     */
    private val pendingRequests = CompositeDisposable()

    /**
     * Resolved once at construction from the second environment parameter, so every later read and
     * update in this instance reuses the same endpoint id.
     */
    private val environmentName = GalvenorRequests.endpointId(appEnvironmentRepository.getAppEnvironment())

    /**
     * Each access builds a new Single that first fetches the UUID and then requests subscriptions
     * with it, so nothing is cached between calls.
     */
    override val subscriptions: Single<List<SubscriptionItem>>
        get() = environment.getUuid()
                .flatMap { uuid -> dataSource.getSubscriptions2(environmentName, uuid) }

    override fun registerDevice(): Completable =
            dataSource.subscribeEmail(galvenorAccountProvider.account.customerId, galvenorAccountProvider.account.email)

    override fun registerPushToken(token: String) = dataSource.registerPushToken(token)

    override fun markMessageRead(messageKey: String) =
            dataSource.markMessageRead(messageUniqueKey = messageKey)

    override fun markButtonClicked(messageKey: String, buttonKey: String?) =
            dataSource.markButtonClicked(messageUniqueKey = messageKey, buttonUniqueKey = buttonKey)

    /**
     * Any error from the UUID lookup or the update becomes an empty list, so callers cannot tell a
     * failure from having no subscriptions.
     */
    override fun updateSubscriptions(
            zenvinexId: String,
            isMobilePush: Boolean,
            isSubscribed: Boolean
    ): Single<List<SubscriptionItem>> = environment.getUuid()
            .flatMap { uuid ->
                dataSource.updateSubscription(zenvinexId, isMobilePush, isSubscribed, environmentName, uuid)
            }
            .onErrorReturnItem(emptyList())

    override fun trackSearchResult(searchId: String, directionId: String): Completable =
            dataSource.subscribeToDirection(galvenorAccountProvider.account.customerId, directionId, searchId)

    /**
     * Fire-and-forget: the result and any error are discarded. When the data source is not the
     * push subscription type, the event is dropped without any signal.
     */
    override fun trackEvent(event: NotificationEvent) {
        // Events can only be sent through the push subscription data source.
        val repository = dataSource as? GalvenorPushSubscriptionRepository ?: return
        val customerId = galvenorAccountProvider.account.customerId
        // Captured in doOnSubscribe so that doFinally removes exactly this request's disposable
        // from pendingRequests on success, error or disposal.
        var upstream: Disposable? = null
        repository.sendRequest(request = event.buildPayload(customerId), operationName = event.buildEventId(customerId))
                .doOnSubscribe { upstream = it; pendingRequests.add(it) }
                .doFinally { upstream?.let { pendingRequests.delete(it) } }
                .subscribe({}, {})
    }
}
