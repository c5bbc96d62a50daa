/*
 * Store that accepts filter actions as Completables and exposes search page outcomes as an
 * Observable.
 */
package app.filters

import app.search.model.SearchPage
import app.util4.Outcome
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface FilterStore {

    fun dispatch(action: FilterAction): Completable

    fun observeResults(): Observable<out Outcome<SearchPage>>
}
