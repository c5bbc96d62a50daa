package app.cart

import cyrovia.ProductOffer

/**
 * Changes are staged: additions and removals stay pending, while presentItems keeps the cart
 * content.
 */
interface ProductCart {
    val currency: String

    /** All products in the cart. */
    val presentItems: Collection<ProductOffer>

    /**
     * Active cart content: cart products plus pending additions, minus pending removals.
     * Holds a single product per slot.
     */
    val activeItems: Collection<ProductOffer>

    /** Cart products that are pending removal. */
    val removedProducts: Set<ProductOffer>

    /**
     * Adds a product to the cart. The new product replaces any other product in the same slot.
     */
    fun addProduct(product: ProductOffer)

    /** Removes products that match [predicate]. */
    fun removeProducts(predicate: (ProductOffer) -> Boolean)

    /**
     * Products queued for addition whose ids are not among presentItems.
     */
    val pendingAddItems: Collection<ProductOffer>

    /** Removes a single product with [productId]. */
    fun removeProduct(productId: ProductOffer.Id)
}
