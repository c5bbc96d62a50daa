/*
 * Maps a search query to a stream of pairs of boolean flags.
 */
package app.search.pricesubs

import io.reactivex.rxjava3.core.Observable
import app.search.query.SearchQuery

interface QueryAvailabilityFunction : (SearchQuery) -> Observable<Pair<Boolean, Boolean>>
