/*
 * Exposes a cart's reserved and available offers; either may be null.
 */
package app.seatselection.galvero

import cyrovia.RegistrationOffer.PlainRegistrationOffer

interface GalveRoCart {
    val reservedProduct: PlainRegistrationOffer?
    val availableProduct: PlainRegistrationOffer?
}
