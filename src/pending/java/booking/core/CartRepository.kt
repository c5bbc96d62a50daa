package booking.core

import app.cart.ProductCart
import data.state.Result
import qg.o_2
import qg.v_2

interface CartRepository {
    fun cartState(): v_2<out ProductCart>
    fun saveCart(cart: ProductCart)
    fun cartItemsFlow(): o_2<out Result<ProductCart>>
    /**
     * Returns the Result directly, unlike the o_2-wrapped cartItemsFlow.
     */
    fun cartItemsStore(): Result<ProductCart>
}
