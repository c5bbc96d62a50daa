/*
 * Abstracts listing purchasable products and buying a chosen collection, which completes without
 * returning a value.
 */
package app.booking.sources

import bedding.product.Product2 as Product
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ProductSource {

    fun getProducts(): Single<Collection<Product>>

    fun purchaseProducts(products: Collection<Product>): Completable
}
