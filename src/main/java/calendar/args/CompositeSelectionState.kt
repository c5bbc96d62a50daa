/*
 * Combines the outbound and return selection states of one day into one value, deriving which leg
 * is primary and joint checks over both legs; coverState is carried along unchanged.
 */
package calendar.args

data class CompositeSelectionState(
    private val thereState: SelectionState = SelectionState.AVAILABLE,
    private val backState: SelectionState = SelectionState.AVAILABLE,
    val coverState: SelectionState? = null

) {

    /**
     * The outbound state wins whenever it is selected, otherwise the return state does, so
     * primaryState and secondaryState always hold both legs between them.
     */
    val primaryState get() = if (thereState.isSelected) thereState else backState
    val secondaryState get() = if (thereState.isSelected) backState else thereState

    /**
     * True only when both legs report isDisabled.
     */
    val isBothAvailable get() = thereState.isDisabled && backState.isDisabled
    /**
     * True only when both legs report isSelectable.
     */
    val isBothBlocked get() = thereState.isSelectable && backState.isSelectable
    fun hasAnyAvailable() = thereState.isSelected || backState.isSelected

    companion object {
        val available = CompositeSelectionState()
        val disabled = CompositeSelectionState(
            thereState = SelectionState.DISABLE,
            backState = SelectionState.DISABLE
        )
    }
}
