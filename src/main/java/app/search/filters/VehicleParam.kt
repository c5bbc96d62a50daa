/*
 * Models one vehicle filter option that is enabled but unselected by default, under the VEHICLE
 * category unless another is given.
 */
package app.search.filters

import java.io.Serializable

import text.UiText

data class VehicleParam(
    val filterId: FilterId,
    val name: UiText,
    val isNew: Boolean = false,
    val categoryType: CategoryType = CategoryType.VEHICLE,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true
) : Serializable
