package selection

/**
 * Состояние элемента в выбранном сегменте
 */
enum class SelectionState {
    UNSELECTED, // Элемент не является частью выбранного сегмента
    SELECTED_SINGLE, // Выбран одиночный день
    SELECTED_START, // Первый элемент в сегменте дат
    SELECTED_END, // Последний элемент в сегменте дат
    /**
     * This is not an edge state: isOnEdge returns false for it.
     */
    SELECTED_RANGE,
}
