/*
 * Holds two seat helpers: one strips every seat preference from the stored cart as it loads, and
 * one reads a product state's price, giving null for NotAvailable and Loading.
 */
package galvero

import cyrovia.RegistrationOffer.RegistrationSeatPreference

import booking.core.CartRepository

import ru.zenvinex.core.main.model.Price

// Loads the cart, drops every seat preference from it and saves it back.
fun removeSeatPreferences(cartRepository: CartRepository) =
    cartRepository.cartState().doOnSuccess { cart ->
        cart.presentItems.filterIsInstance<RegistrationSeatPreference>()
            .map { it.id }
            .forEach { cart.removeProduct(it) }
        // Removal and saving run inside doOnSuccess, so nothing changes until the returned source
        // is subscribed and emits a cart.
        cartRepository.saveCart(cart)
    }

fun GalveRoProductState.priceOrNull(): Price? = when (this) {
    is GalveRoProductState.InCart -> price
    is GalveRoProductState.Offered -> price
    GalveRoProductState.NotAvailable, GalveRoProductState.Loading -> null
}
