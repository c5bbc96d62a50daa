/*
 * Serves bedding products for booking and writes the chosen ones into the cart. Bedding offers are
 * loaded once, keyed by ProductKeyMapper and cached. getProducts exposes the keys, and
 * purchaseProducts maps chosen keys back to offers and applies them to the current cart.
 */
package app.booking.viewstate

import cyrovia.ProductOffer as AnyAncillary
import cyrovia.BeddingOffer
import cyrovia.ProductGroup
import app.booking.sources.ProductSource
import app.cart.ProductCart
import bedding.product.Product2
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class CartSelection(
    private val productsRepository: ProductCategoryRepository,
    private val cartRepository: CartRepository
) : ProductSource {

    private val productMapper = ProductKeyMapper()

    /**
     * lazy plus cache() gives one Single per instance, and the repository is loaded on the first
     * subscription only. Later subscribers get the stored map, or the stored error if that load
     * failed.
     */
    @get:JvmName("cachedCartProducts")
    private val cartProducts by lazy {
        createCartProducts()
    }

    private fun getCartProducts(): Single<Map<Product2, AnyAncillary>> {
        return cartProducts
    }

    private fun productKeys(map: Map<Product2, AnyAncillary>): Collection<Product2> {
        return map.keys
    }

    /**
     * The selection replaces the cart's bedding instead of merging with it: every active
     * BeddingOffer is removed before the selected offers are added. An empty selection therefore
     * clears bedding from the cart, and the cart is still saved.
     */
    private fun applySelection(
        selectedProducts: Collection<AnyAncillary>,
        cart: ProductCart
    ) {
        val ids = cart.activeItems
            .filterIsInstance<BeddingOffer>()
            .map { it.id }

        ids.forEach {
            cart.removeProduct(it)
        }

        selectedProducts.forEach {
            cart.addProduct(it)
        }
        cartRepository.saveCart(cart)
    }

    private fun filterSelected(
        products: Collection<Product2>,
        map: Map<Product2, AnyAncillary>
    ): Collection<AnyAncillary> {
        // Keys unknown to the map are skipped. For example, map {A→a, B→b} and products [B, C]
        // give [b].
        val result = map.filterKeys { it in products }
        return result.values
    }

    private fun createCartProducts(): Single<Map<Product2, AnyAncillary>> {

        return productsRepository.getByCategory(listOf(ProductGroup.RZD_BEDDING))
            .map { it.selectBeddingProducts() }
            .map { productMapper.invoke(it) }
            .cache()

    }

    private fun Map<ProductGroup, Collection<AnyAncillary>>.selectBeddingProducts(): Collection<AnyAncillary> {
        return this[ProductGroup.RZD_BEDDING] ?: emptyList()
    }

    override fun purchaseProducts(products: Collection<Product2>): Completable {
        // zip waits for both the offers and the cart state. If either fails, applySelection does
        // not run and the Completable errors.
        return Single.zip(
            getCartProducts()
                .map { map ->
                    filterSelected(products, map)
                },
            cartRepository.cartState()
        ) { selectedProducts, cart ->
            applySelection(selectedProducts, cart)
        }.ignoreElement()
    }

    override fun getProducts(): Single<Collection<Product2>> {
        return getCartProducts()
            .map { map ->
                productKeys(map)
            }
    }
}
