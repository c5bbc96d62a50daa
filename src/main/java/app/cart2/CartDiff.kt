/*
 * Presents an added and a removed offer as a GalveRoCart with crossed names: reservedProduct
 * returns the removed offer and availableProduct returns the added one, and either may be null.
 */
package app.cart2

import cyrovia.RegistrationOffer
import app.seatselection.galvero.GalveRoCart

internal class CartDiff(
    private val addedProduct: RegistrationOffer.PlainRegistrationOffer? = null,
    private val removedProduct: RegistrationOffer.PlainRegistrationOffer? = null
) : GalveRoCart {

    override val reservedProduct: RegistrationOffer.PlainRegistrationOffer? get() {
        return removedProduct
    }

    override val availableProduct: RegistrationOffer.PlainRegistrationOffer? get() {
        return addedProduct
    }
}
