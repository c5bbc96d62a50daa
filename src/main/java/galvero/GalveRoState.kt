/*
 * Describes the details screen: Available carries products, the selection, airlines and flags,
 * while Unavailable always reports isAbleToSave as false.
 */
package galvero

import cyrovia.RegistrationOffer.RegistrationSeatPreference

sealed class GalveRoState(val isAbleToSave: Boolean) {
    class Available(
        val availableProducts: Collection<RegistrationSeatPreference>,
        val selectedProduct: RegistrationSeatPreference?,
        val airlines: Set<String>,
        val isSmartRzdSplit: Boolean,
        isAbleToSave: Boolean,
        val isPreSelect: Boolean,
    ) : GalveRoState(isAbleToSave)

    data object Unavailable : GalveRoState(false)
}
