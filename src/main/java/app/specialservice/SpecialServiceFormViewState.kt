/*
 * Immutable form state: the items, whether adding is allowed, and whether to scroll to an error.
 */
package app.specialservice

import specialservice.model.SpecialServiceUiModel

data class SpecialServiceFormViewState(
    val services: List<SpecialServiceUiModel>,
    val canAddService: Boolean,
    val scrollToErr: Boolean = false
)
