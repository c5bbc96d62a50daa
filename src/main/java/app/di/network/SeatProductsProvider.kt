/*
 * Wraps a cart store and hands its cart sync back to callers as a Completable.
 */
package app.di.network

import app.cart2.CartStore
import io.reactivex.rxjava3.core.Completable

class SeatProductsProvider(
    private val seatProductsStore: CartStore,
) {
    fun products(): Completable = seatProductsStore.syncCart()
}
