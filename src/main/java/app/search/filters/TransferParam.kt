/*
 * Serializable option for the transfer filter, carrying a display name and selected and enabled
 * flags.
 */
package app.search.filters

import java.io.Serializable
import text.UiText

/**
 * A new option starts unselected and enabled.
 */
data class TransferParam(
    val filterId: FilterId,
    val name: UiText,
    val categoryType: CategoryType = CategoryType.TRANSFER,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true
) : Serializable
