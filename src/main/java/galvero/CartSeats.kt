/*
 * Finds the first seat preference among the cart's active items, or null when there is none.
 */
package galvero

import app.cart.ProductCart

import cyrovia.RegistrationOffer.RegistrationSeatPreference

fun ProductCart.selectedSeatOf(): RegistrationSeatPreference? =
    activeItems.filterIsInstance<RegistrationSeatPreference>().firstOrNull()
