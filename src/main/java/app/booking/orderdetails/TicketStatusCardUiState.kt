/*
 * Title, subtitle and status kind together describe one ticket status card.
 */
package app.booking.orderdetails

import text.UiText

data class TicketStatusCardUiState(
        val title: UiText,
        val subtitle: UiText,
        val ticketStatusCard: TicketStatusKind
)
