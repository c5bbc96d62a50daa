package uistate

import app.search.model.SearchVariantGroup
import text.UiText

/**
 * One tab of the direct flight selector: the departure time, the price difference to the
 * selected group, and the group it selects.
 */
data class DirectFlightUiState(
    val title: String,
    val isSelected: Boolean,
    val hasIcon: Boolean,
    val isHighlighted: Boolean,
    val subtitle: UiText,
    val variantGroup: SearchVariantGroup?,
)
