/*
 * Function type turning a search query and its options into an Observable stream of search result
 * outcomes.
 */
package app.filters

import app.search.model.SearchResult
import app.search.query.SearchOptions2
import app.search.query.SearchQuery
import app.util4.Outcome
import io.reactivex.rxjava3.core.Observable

interface FilterTransform : (
    SearchQuery,
    SearchOptions2
) -> Observable<Outcome<out SearchResult>>
