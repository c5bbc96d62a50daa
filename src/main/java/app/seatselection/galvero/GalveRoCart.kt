package app.seatselection.galvero

import cyrovia.RegistrationOffer.PlainRegistrationOffer

/**
 * Snapshot of the cart. A null property means the cart holds no product of that kind.
 */
internal interface GalveRoCart {
    val reservedProduct: PlainRegistrationOffer?
    val availableProduct: PlainRegistrationOffer?
}
