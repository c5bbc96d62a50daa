package app.refund2

import refund.RefundScope

/**
 * The ticket count step: its options in the order the radio group shows them, the comment typed
 * for a partial refund, and whether the next button may be pressed.
 */
data class TicketCountState(
    val ticketCounts: List<RefundTicketCountItem> = emptyList(),
    val comment: String = "",
    val isNextEnabled: Boolean = true,
) {
    /**
     * The chosen option; with none chosen, ALL.
     */
    val selectedCount: RefundScope
        get() = ticketCounts.find { it.isSelected }?.ticketCount ?: RefundScope.ALL
}
