package store

import store.middleware.Middleware

object StoreFactory {

    /**
     * A store that starts at [initialState]; each dispatched action passes [middlewares] in the
     * given order and then [reducer].
     */
    fun <S : Any, A> create(
        initialState: S,
        reducer: (S, A) -> S,
        vararg middlewares: Middleware<S, A>,
    ): FavouriteSubscriptionStorage<S, A> = MiddlewareStore(initialState, reducer, middlewares.toList())
}
