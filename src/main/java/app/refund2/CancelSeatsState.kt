package app.refund2

/**
 * The cancel seats step: its options in the order the radio group shows them, and whether the
 * step's switch row is on.
 */
data class CancelSeatsState(
    val items: List<CancelSeatItem>,
    val isEnabled: Boolean = false,
)
