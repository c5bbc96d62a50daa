package app.redux

import store.middleware.Middleware

/**
 * A middleware that starts side work for the actions it knows: it hands the action on through
 * nextDispatcher and dispatches its results from the root, so they pass the whole chain again.
 */
abstract class Epic<in S, A> : Middleware<S, A>() {

    abstract override fun handle(
        getState: () -> S,
        rootDispatcher: (A) -> Unit,
        nextDispatcher: (A) -> Unit,
        action: A,
    )
}
