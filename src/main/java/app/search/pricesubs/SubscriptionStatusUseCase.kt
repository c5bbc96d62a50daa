/*
 * Unsubscribes a search query's price subscription and reports the outcome as a state.
 * Connectivity is read when the deferred Single is subscribed. When offline, it returns
 * InternetRequired without making a request. Otherwise the query's search id is deleted with the
 * default favourite replacement. Completion becomes Unsubscribed, and any error is printed and
 * becomes CannotUnsubscribe, so the returned Single itself does not fail with that error.
 */
package app.search.pricesubs

import app.filters.SearchSessionRepository
import app.locale2.Connectivity
import app.search.query.SearchQuery
import app.subscription.UnsubscribeState
import io.reactivex.rxjava3.core.Single

internal class SubscriptionStatusUseCase(
    private val connectivityMonitor: Connectivity,
    private val searchIdHelper: SearchSessionRepository,
    private val interactor: BraraRiaInteractor,
) : SearchSubscriptionStateSource {

    override operator fun invoke(searchQuery: SearchQuery): Single<UnsubscribeState> = Single.defer {
        fetchSubscriptionStatus(searchQuery)
    }

    private fun fetchSubscriptionStatus(searchId: SearchQuery): Single<UnsubscribeState> {
        return when {
            !connectivityMonitor.isConnected -> Single.just(UnsubscribeState.InternetRequired)
            else -> interactor.deleteBraraRia(searchId.toSearchId())
                .toSingle<UnsubscribeState> { UnsubscribeState.Unsubscribed } // Any successful response means subscription has been deleted.
                .onErrorReturn { e ->
                    e.printStackTrace()
                    UnsubscribeState.CannotUnsubscribe
                }
        }
    }

    private fun SearchQuery.toSearchId(): String = searchIdHelper.createSearchId(this)
}
