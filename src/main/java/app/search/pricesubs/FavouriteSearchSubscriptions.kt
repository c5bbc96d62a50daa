/*
 * Creates, deletes and lists price subscriptions for this installation and keeps one of them
 * marked as the favourite. Requests that are still running are kept per search id in
 * subscriptionsByQuery, so isSubscribed can answer from them before the server list changes. The
 * constructor starts two watchers: one deletes every subscription when config turns the feature
 * off, and one drops the repository cache when an unsubscribe event for PRICE_SUBS arrives. Each
 * deletion updates the favourite from the cached subscription list.
 */
package app.search.pricesubs

import app.subscription4.SubscriptionChannel
import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.messaging.MessageSource
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.LocalDate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.utils.anyMatches
import app.filters.SearchSessionRepository
import app.subscription.BraraRiaItem
import app.subscription.BraraRiaPart
import subscriptions.api.FavouriteSearch
import subscriptions.api.SubscriptionRepository
import app.booking.cart.OfferList

/**
 * Manages price subscriptions for search results.
 *
 * Subscriptions are created and deleted through this class, which also keeps the favourite
 * subscription up to date.
 */
class FavouriteSearchSubscriptions(
        appConfigRepo: AppConfigRepo,
        private val searchIdHelper: SearchSessionRepository,
        private val repo: SubscriptionRepository,
        private val appEnvironmentRepository: AppEnvironmentRepository,
        private val favouriteBraraRiaRepo: FavouriteSearch,
        eventBus: MessageSource<OfferList>
) : BraraRiaInteractor {
    // Running create and delete requests by search id
    private val subscriptionsByQuery = HashMap<String, Single<Boolean>>()

    /**
     * Both watchers are subscribed once, here, and stay active for the life of the object.
     */
    init {
        // Price subscriptions are turned off in the config: delete all existing ones
        appConfigRepo.configStream
                .filter { !it.isBraraRiaEnabled }
                .flatMapCompletable { clearFavouritesCompletable() }
                .subscribeBy(onError = {})

        // An unsubscription event for price subscriptions drops the cached subscriptions
        eventBus.getObservable()
                .observeOn(Schedulers.computation())
                .ofType(OfferList::class.java)
                .filter { unsubscription ->
                    unsubscription.unsubscribe.anyMatches {
                        it == SubscriptionChannel.PRICE_SUBS
                    }
                }
                .subscribeBy(onNext = {
                    repo.clearCache()
                })
    }

    override fun deleteBraraRia(searchId: String, isNeedReplaceFavourite: Boolean): Completable {
        // The request starts only when the returned Completable is subscribed. In the doOnComplete
        // and doOnError blocks, `it` is this Completable's emitter, so the caller's result follows
        // the server call.
        return Completable.create {
            val deletion = appEnvironmentRepository.getInstallationId()
                    .flatMapCompletable { installationId ->
                        repo.deleteSubscription("android", installationId, searchId)
                                .doOnComplete {
                                    updateFavouritesAfterRemoval(searchId, isNeedReplaceFavourite)
                                    subscriptionsByQuery.remove(searchId)
                                    it.onComplete()
                                }.doOnError { error ->
                                    subscriptionsByQuery.remove(searchId)
                                    it.onError(error)
                                }
                    }
                    .toSingle { false }
                    .cache()
            // cache() lets isSubscribed read the pending deletion without sending the request
            // again. The stored Single emits false, so during a deletion the search already counts
            // as unsubscribed.
            subscriptionsByQuery[searchId] = deletion
            deletion.subscribeBy(onError = {})
        }
    }

    /**
     * An entry for a pending create or delete takes priority over the server list. Once the
     * request finishes, the entry is removed and the list is used again.
     */
    override fun isSubscribed(searchId: String): Single<Boolean> {
        return subscriptionsByQuery[searchId]
                ?: getAllPriceSubscriptions()
                        .map { it.any { it.searchId == searchId } }
    }

    override fun getAllPriceSubscriptions(clearCache: Boolean): Single<List<BraraRiaItem>> =
            appEnvironmentRepository.getInstallationId()
            .flatMap {
                // Clearing first makes loadSubscriptions fetch fresh data rather than return the
                // cached list.
                if (clearCache) {
                    repo.clearCache()
                }
                repo.loadSubscriptions("android", it)
            }

    override fun createBraraRia(
            searchId: String,
            parts: List<BraraRiaPart>,
            rzd: Boolean
    ): Single<Boolean> {
        // As with deletion, the cached Single is stored so that isSubscribed returns the pending
        // result of the create call.
        return Single.create { emitter ->
            val creation = appEnvironmentRepository.getInstallationId()
                    .flatMap { installationId ->
                        repo.createSubscription("android", installationId, searchId, parts, rzd)
                                .doOnSuccess {
                                    subscriptionsByQuery.remove(searchId)
                                    // When no favourite is set, the first subscription created
                                    // becomes the favourite.
                                    if (favouriteBraraRiaRepo.id == null) {
                                        favouriteBraraRiaRepo.markFavourite(searchId)
                                    }
                                    emitter.onSuccess(it)
                                }.doOnError { error ->
                                    subscriptionsByQuery.remove(searchId)
                                    emitter.onError(error)
                                }
                    }
                    .cache()
            subscriptionsByQuery[searchId] = creation
            creation.subscribeBy(onError = {})
        }
    }

    /**
     * Loads every subscription and deletes each one with no favourite replacement.
     * flatMapCompletable runs the deletions together and completes once all of them finish, or
     * fails on the first error.
     */
    private fun clearFavouritesCompletable(): Completable {
        return getAllPriceSubscriptions()
                .toObservable()
                .flatMap {
                    Observable.fromIterable(it)
                }
                .map(BraraRiaItem::searchId)
                .flatMapCompletable {
                    deleteBraraRia(it, false)
                }
    }

    /**
     * Does nothing when the repository has no cached list, even if the favourite was deleted.
     * Example: the favourite is A, the cache holds A, B and C, and replacement is requested. The
     * next favourite is then chosen from B and C, and the favourite is unmarked if neither one
     * qualifies.
     */
    private fun updateFavouritesAfterRemoval(searchId: String, needReplaceFavourite: Boolean) {
        val favouriteSearchId = favouriteBraraRiaRepo.id
        val isChosenFavouriteDeleted = favouriteSearchId == searchId
        val cachedSubscriptions = repo.getCachedSubscriptions()

        if (cachedSubscriptions != null) {
            val allSearchIds = cachedSubscriptions.map(BraraRiaItem::searchId)
            if (needReplaceFavourite && isChosenFavouriteDeleted) {
                // The cache may still contain the deleted id, so it is left out here.
                val remainingIds = allSearchIds.filter { it != searchId }
                findLatestSearchId(
                        remainingIds
                )?.let {
                    favouriteBraraRiaRepo.markFavourite(it)
                } ?: favouriteBraraRiaRepo.unmarkFavourite()
            } else if (isChosenFavouriteDeleted) {
                favouriteBraraRiaRepo.unmarkFavourite()
            }
        }
    }

    // Id of the search whose first trip is the nearest one still ahead
    private fun findLatestSearchId(searchIds: Iterable<String>): String? {
        // Searches with no stored request are skipped. The comparison is strict, so a first trip
        // dated today does not count. Example: B starts in 3 days and C in 10, so B is returned.
        // If no search qualifies, the result is null.
        val now = LocalDate()
        return searchIds.asSequence()
                .associateWith { searchIdHelper.getSearchRequest(it) }
                .filterValues { it != null }
                .filterValues { it!!.trips.first().date.startDate > now }
                .minByOrNull { (_, request) ->
                    request!!.trips.first().date.startDate
                }?.key
    }
}
