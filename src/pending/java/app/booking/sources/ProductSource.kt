package app.booking.sources

import products.Product
import qg.b_2
import qg.v_2

interface ProductSource {

    fun getProducts(): v_2<Collection<Product>>

    /**
     * Buys the whole given collection of products in a single call.
     */
    fun purchaseProducts(products: Collection<Product>): b_2
}
