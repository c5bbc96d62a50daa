package app.cart2

import cyrovia.RegistrationOffer
import app.seatselection.galvero.GalveRoCart

/**
 * Reserved maps to the removed product and available to the added one. Null means no change on
 * that side.
 */
internal class CartDiff(
    private val addedProduct: RegistrationOffer.PlainRegistrationOffer? = null,
    private val removedProduct: RegistrationOffer.PlainRegistrationOffer? = null
) : GalveRoCart {

    override fun getReservedProduct(): RegistrationOffer.PlainRegistrationOffer? {
        return removedProduct
    }

    override fun getAvailableProduct(): RegistrationOffer.PlainRegistrationOffer? {
        return addedProduct
    }
}
