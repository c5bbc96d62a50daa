/*
 * Contract for the search form: state streams SearchQuery values, and dispatch applies an action
 * and returns a Completable for that change.
 */
package app.search.form2

import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface SearchFormStore {
    val state: Observable<SearchQuery>
    fun dispatch(action: SearchFormAction): Completable
}
