/*
 * Pairs a refund scope choice with whether it is currently selected.
 */
package app.refund2

import refund.RefundScope

data class RefundTicketCountItem(
    val ticketCount: RefundScope,
    val isSelected: Boolean,
)
