package store

import io.reactivex.rxjava3.core.Observable

/**
 * A store: the current state, its stream, and the actions that change it. Actions go through the
 * store's middlewares and then its reducer.
 */
interface FavouriteSubscriptionStorage<out S : Any, in A> {

    val state: S

    /** The current state first, then every state that a reduced action gives. */
    fun observe(): Observable<out S>

    /** The same stream, under the name the railway readers use. */
    fun observeState(): Observable<out S> = observe()

    fun dispatch(action: A)
}
