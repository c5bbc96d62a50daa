package selection

/**
 * Функция проверяет, является ли текущий элемент (this) частью границ в пределах сегмента.
 * Граничные элементы включают:
 * - SELECTED_SINGLE: Одиночный день, который не является частью диапазона.
 * - SELECTED_START: Первый день диапазона.
 * - SELECTED_END: Последний день диапазона.
 *
 * @return Возвращает true, если текущий элемент является первым, последним или одиночным днём выбранного диапазона.
 */
internal fun SelectionState.isOnEdge(): Boolean {
    // UNSELECTED and SELECTED_RANGE are the only states giving false, and any new boundary state
    // must be added here.
    return this == SelectionState.SELECTED_SINGLE || this == SelectionState.SELECTED_START || this == SelectionState.SELECTED_END
}
