/*
 * Carries one refund request: the cancellation kind, an optional reason, a date range, user text
 * and attachment tokens. Only category and reason lack defaults.
 */
package refund

import java.util.Date
import attachment.AttachmentToken

class RefundRequest2(
    val category: CancellationKind,
    val reason: RefundReason?,
    val cancelSeats: Boolean = false,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val refundTicketDescription: RefundTicketDescription? = null,
    val ticketDescription: String = "",
    val attachmentTokens: List<AttachmentToken>? = null,
)
