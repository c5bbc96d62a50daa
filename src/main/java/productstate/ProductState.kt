/*
 * Models a registration offer as either available, with selection, change and requirement flags,
 * or unavailable.
 */
package productstate

import cyrovia.RegistrationOffer

sealed interface ProductState {

    data class Available(
        val product: RegistrationOffer.PlainRegistrationOffer,
        val isSelected: Boolean,
        val hasChanged: Boolean,
        val isRequirementsMet: Boolean,
    ) : ProductState

    object UnavailableProduct : ProductState
}
