package app.search3

import app.search.form2.SearchFormStore
import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Maybe

/**
 * Provides a one-time emission of the current [SearchQuery] from the search form store.
 */
class FirstSearchQueryProvider(
    private val searchFormStore: SearchFormStore,
) {

    /**
     * Returns a [Maybe] with the first [SearchQuery] from the store's state.
     */
    fun firstSearchQuery(): Maybe<SearchQuery> = searchFormStore
        .state
        .firstElement()
}
