package store.middleware

/**
 * One link of a store's dispatch chain. The default link passes every action on to the next one
 * (the last next is the reducer) and sees the state before and after.
 */
abstract class Middleware<in S, A> {

    open fun handle(
        getState: () -> S,
        rootDispatcher: (A) -> Unit,
        nextDispatcher: (A) -> Unit,
        action: A,
    ) {
        logBeforeAction(getState(), action)
        nextDispatcher(action)
        logAfterAction(getState(), action)
    }

    protected open fun logBeforeAction(state: S, action: A) {}

    protected open fun logAfterAction(state: S, action: A) {}
}
