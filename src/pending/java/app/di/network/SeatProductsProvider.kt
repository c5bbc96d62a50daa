package app.di.network

import app.cart2.CartStore
import qg.b_2

class SeatProductsProvider(
    private val seatProductsStore: CartStore,
) {
    /**
     * Every call asks the store for a fresh syncCart; nothing is kept between calls.
     */
    fun products(): b_2 = seatProductsStore.syncCart()
}
