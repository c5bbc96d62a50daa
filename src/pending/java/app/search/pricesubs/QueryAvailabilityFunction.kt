package app.search.pricesubs

import qg.Observable
import app.search.query.SearchQuery

/**
 * Interface over a function type, so instances can be called like plain functions.
 */
internal interface QueryAvailabilityFunction : (SearchQuery) -> Observable<Pair<Boolean, Boolean>>
