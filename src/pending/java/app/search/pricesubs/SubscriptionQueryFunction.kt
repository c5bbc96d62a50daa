package app.search.pricesubs

import qg.Single
import app.search.query.SearchQuery
import app.subscription.BraraRiaState

/**
 * Interface over a function type, so instances can be called like plain functions.
 */
internal interface SubscriptionQueryFunction : (SearchQuery, Boolean) -> Single<BraraRiaState>
