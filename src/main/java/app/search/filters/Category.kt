package app.search.filters

import java.io.Serializable
import text.UiText

/**
 * Отдельная секция для выбора конкретных параметров
 *
 * Type отображаемый тип секции
 * Title текст, отображаемый в UI
 * IsExpanded флаг "развернуто" или "сжато" для выбора элементов в секции
 */
data class Category(
    val type: CategoryType,
    val title: UiText,
    val isExpanded: Boolean = false,
) : Serializable
