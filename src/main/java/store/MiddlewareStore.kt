package store

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import store.middleware.Middleware

/**
 * Holds the state in a relay. Actions may come from any thread (the epics answer on their own
 * schedulers); reducing and publishing happen one at a time.
 */
internal class MiddlewareStore<S : Any, A>(
    initialState: S,
    private val reducer: (S, A) -> S,
    middlewares: List<Middleware<S, A>>,
) : FavouriteSubscriptionStorage<S, A> {

    private val states: BehaviorRelay<S> = BehaviorRelay.createDefault(initialState)

    @Volatile
    override var state: S = initialState
        private set

    private val chain: (A) -> Unit = middlewares.foldRight({ action: A -> reduce(action) }) { middleware, next ->
        { action -> middleware.handle({ state }, ::dispatch, next, action) }
    }

    override fun observe(): Observable<out S> = states.hide()

    override fun dispatch(action: A) {
        chain(action)
    }

    private fun reduce(action: A) {
        synchronized(this) {
            state = reducer(state, action)
            states.accept(state)
        }
    }
}
