/*
 * Groups option elements under a titled filter; countSelected counts elements whose isSelected
 * flag is true when it is called.
 */
package app.search.filters

import text.UiText
import java.io.Serializable

data class OptionState(
    val filterId: FilterId,
    val elements: List<OptionElement>,
    val title: UiText,
    val firstElement: OptionElement? = null,
    val categoryType: CategoryType = CategoryType.TRIP_OPTIONS,
) : Serializable {
    fun countSelected(): Int = elements.count(OptionElement::isSelected)
}
