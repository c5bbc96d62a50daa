/*
 * Replaces the whole search query in the form store as given, with no date coercion, and returns
 * the store's dispatch Completable.
 */
package app.search3

import app.search.form2.SearchFormAction
import app.search.form2.SearchFormStore
import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Completable

class SearchQuerySetter(
    private val searchFormStore: SearchFormStore,
) {

    /** Sets the search query. */

    fun setSearchQuery(searchQuery: SearchQuery): Completable {
        return searchFormStore.dispatch(SearchFormAction.SetQuery(searchQuery))
    }
}
