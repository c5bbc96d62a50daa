/*
 * Turns an availability stream into pairs of (available, subscribed) for one search query. Each
 * distinct availability value is checked. When it is true and the account is signed in, the query
 * becomes a search id and the subscription lookup fills the second value. Otherwise the pair is
 * (isAvailable, false).
 */
package app.search.pricesubs

import account.AccountView
import app.filters.SearchSessionRepository
import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Observable

/** Determines current subscription state for the given search query. */
internal class PriceSubsStateInteractor(
    private val interactor: BraraRiaInteractor,
    private val account: AccountView,
    private val searchIdHelper: SearchSessionRepository,
    private val checkAvailability: BraraRiaAvailability,
) : QueryAvailabilityFunction {

    /**
     * flatMap does not cancel earlier lookups. An error from the availability stream or from any
     * lookup emits (false, false) and then ends the stream.
     */
    override operator fun invoke(searchQuery: SearchQuery): Observable<Pair<Boolean, Boolean>> = checkAvailability
        .observeAvailability()
        .distinctUntilChanged()
        .flatMap { isAvailable ->
            when {
                isAvailable && account.isSignedIn() -> checkSubscriptionState(searchQuery)
                else -> Observable.just(Pair(isAvailable, false))
            }
        }
        .onErrorReturn { Pair(false, false) }

    private fun checkSubscriptionState(searchId: SearchQuery) = interactor.isSubscribed(searchId.toSearchId())
        .map { isSubscribed ->
            Pair(true, isSubscribed)
        }
        .toObservable()

    private fun SearchQuery.toSearchId(): String = searchIdHelper.createSearchId(this)
}
