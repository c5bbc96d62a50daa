/*
 * Gives access to the product cart: a one-shot Single of its state, a save call, and a stream or a
 * direct read of Result-wrapped carts.
 */
package booking.core

import app.cart.ProductCart
import data.state.Result
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface CartRepository {
    fun cartState(): Single<out ProductCart>
    fun saveCart(cart: ProductCart)
    fun cartItemsFlow(): Observable<out Result<ProductCart>>
    /**
     * Returns the Result directly, unlike the Observable-wrapped cartItemsFlow.
     */
    fun cartItemsStore(): Result<ProductCart>
}
