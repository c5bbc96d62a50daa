/*
 * Maps a search query and a flag to a single subscription state.
 */
package app.search.pricesubs

import io.reactivex.rxjava3.core.Single
import app.search.query.SearchQuery
import app.subscription.BraraRiaState

interface SubscriptionQueryFunction : (SearchQuery, Boolean) -> Single<BraraRiaState>
