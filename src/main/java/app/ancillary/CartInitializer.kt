/*
 * Seeds the cart with prepicked baggage. It loads the additional-baggage offers and the current
 * cart together, adds each baggage offer that is marked prepicked, and saves the cart. The
 * Completable finishes once the save is done, and the zipped value is discarded.
 */
package app.ancillary

import cyrovia.BaggageOffer
import cyrovia.ProductGroup
import cyrovia.ProductOffer
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.cart.ProductCart

class CartInitializer(
    private val cartRepository: CartRepository,
    private val productsRepo: ProductCategoryRepository,
) : CartProvider {
    override operator fun invoke(): Completable {
        return Single
            .zip(
                productsRepo.getByCategory(
                    listOf(ProductGroup.ADDITIONAL_BAGGAGE)
                ),
                cartRepository.cartState()
            ) { map, cart: ProductCart ->
                removeUnselectedBaggage(
                    map,
                    cart
                )
            }
            .ignoreElement()
    }

    // Добавляет в корзину предвыбранный багаж и сохраняет её.
    private fun removeUnselectedBaggage(
        map: Map<ProductGroup, Collection<ProductOffer>>,
        cart: ProductCart
    ) {
        // A missing baggage entry counts as no offers, and offers that are not BaggageOffer
        // instances are skipped.
        map[ProductGroup.ADDITIONAL_BAGGAGE].let { it ?: emptyList() }
            .filterIsInstance(BaggageOffer::class.java)
            .filter { it.isMarkedPrepicked }
            .forEach { cart.addProduct(it) }
        // The cart is saved even when nothing was added.
        cartRepository.saveCart(cart)
    }
}
