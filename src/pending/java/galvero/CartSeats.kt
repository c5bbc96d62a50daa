package galvero

import app.cart.Cart

import cyrovia.RegistrationOffer.RegistrationSeatPreference

/**
 * Only the first seat preference in cart order counts; null when there is none.
 */
fun Cart.selectedSeatOf(): RegistrationSeatPreference? =
    all.filterIsInstance<RegistrationSeatPreference>().firstOrNull()
