/*
 * Models the outcome of a product query: either a ProductList holding products, or one of the
 * EmptyProductCollection and NoProductCollection objects. For both objects, all and available
 * default to null, not an empty collection, so callers must handle null.
 */
package booking.core

import cyrovia.ProductOffer

sealed interface ProductCollection<out T : ProductOffer> {
    // Only a product list carries products
    val all: Collection<T>?
        get() = (this as? ProductList<T>)?.all
    val available: Collection<T>?
        get() = all

    class ProductList<T : ProductOffer>(val products: Collection<T>) : ProductCollection<T> {
        override val all: Collection<T> get() = products
        override val available: Collection<T> get() = products
    }

    object EmptyProductCollection : ProductCollection<Nothing>

    object NoProductCollection : ProductCollection<Nothing>
}
