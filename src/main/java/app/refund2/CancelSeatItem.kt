package app.refund2

/**
 * One option of the cancel seats step and whether it is chosen.
 */
data class CancelSeatItem(
    val option: CancelSeatOption,
    val isSelected: Boolean,
)
