package app.search.pricesubs

import app.search.query.SearchQuery
import app.subscription.UnsubscribeState
import qg.v_2

/**
 * Provides a way to unsubscribe from search results.
 */
interface SearchSubscriptionStateSource : (SearchQuery) -> v_2<UnsubscribeState>
