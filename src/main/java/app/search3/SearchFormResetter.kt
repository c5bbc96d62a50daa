/*
 * Clears the search form by dispatching a reset action to the store and returning the store's
 * Completable.
 */
package app.search3

import app.search.form2.SearchFormAction
import app.search.form2.SearchFormStore
import io.reactivex.rxjava3.core.Completable

class SearchFormResetter(
    private val searchFormStore: SearchFormStore,
) {

    /** Resets the search form state. */

    fun resetSearchForm(): Completable {
        return searchFormStore.dispatch(SearchFormAction.ResetQuery)
    }
}
