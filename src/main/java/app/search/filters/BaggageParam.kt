package app.search.filters

import java.io.Serializable
import text.UiText

/**
 * Элемент выбора багажа для cекции «Багаж»
 *
 * Name отображаемое название элемента
 * FilterId идентификатор конкретного элемента выбора
 * CategoryType тип категории, к которой конкретный элемент относится
 * IsSelected флаг выбора
 * IsEnabled можно/нельзя нажимать
 */
data class BaggageParam(
    val name: UiText,
    val filterId: FilterId = FilterId.Baggage,
    val categoryType: CategoryType = CategoryType.BAGGAGE,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
) : Serializable
