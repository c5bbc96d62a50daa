/*
 * Gives a day cell's look in the calendar. There is one available state plus disabled, selected
 * and unselected families, and the last three each have single, start, range and end positions.
 * withSelection moves a cell between the selected and unselected forms of the same position, so
 * UNSELECTED_START becomes SELECTED_START and back. Available and disabled states never change
 * there.
 */
package calendar.args

enum class SelectionState {

    AVAILABLE,

    DISABLE,
    DISABLE_SINGLE,
    DISABLE_START,
    DISABLE_RANGE,
    DISABLE_END,

    SELECTED_SINGLE,
    SELECTED_START,
    SELECTED_RANGE,
    SELECTED_END,

    UNSELECTED_SINGLE,
    UNSELECTED_START,
    UNSELECTED_RANGE,
    UNSELECTED_END;

    val isSelected: Boolean
        get() = when (this) {
            SELECTED_SINGLE, SELECTED_START, SELECTED_RANGE, SELECTED_END -> true
            else -> false
        }

    val isDisabled: Boolean
        get() = when (this) {
            DISABLE, DISABLE_SINGLE, DISABLE_START, DISABLE_RANGE, DISABLE_END -> true
            else -> false
        }

    /**
     * Only the eight selected and unselected states return true; AVAILABLE and every disabled
     * state return false.
     */
    val isSelectable: Boolean
        get() = when (this) {
            AVAILABLE -> false
            DISABLE -> false
            DISABLE_SINGLE -> false
            DISABLE_START -> false
            DISABLE_RANGE -> false
            DISABLE_END -> false
            else -> true
        }

    /**
     * When isSelect is true, any state that is not unselected is returned unchanged, and that
     * includes states that are already selected.
     */
    fun withSelection(isSelect: Boolean): SelectionState {
        if (isSelect) {
            return when (this) {
                UNSELECTED_SINGLE -> SELECTED_SINGLE
                UNSELECTED_START -> SELECTED_START
                UNSELECTED_RANGE -> SELECTED_RANGE
                UNSELECTED_END -> SELECTED_END
                else -> this
            }
        }
        return when (this) {
            SELECTED_SINGLE -> UNSELECTED_SINGLE
            SELECTED_START -> UNSELECTED_START
            SELECTED_RANGE -> UNSELECTED_RANGE
            SELECTED_END -> UNSELECTED_END
            else -> this
        }
    }
}
