package app.search.pricesubs

import app.search.query.SearchQuery
import app.subscription.UnsubscribeState
import io.reactivex.rxjava3.core.Single

/**
 * Provides a way to unsubscribe from search results.
 */
interface SearchSubscriptionStateSource : (SearchQuery) -> Single<UnsubscribeState>
