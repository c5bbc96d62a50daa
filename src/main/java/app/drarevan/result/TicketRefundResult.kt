/*
 * Refund outcome whose status is REFUND only when a ticket was created and null otherwise; the
 * flag itself is not kept.
 */
package app.drarevan.result

import refund.RefundCategory

class TicketRefundResult(
    val email: String,
    val timeDescription: String,
    isTicketCreated: Boolean,
) : OperationResult {
    override val status: RefundCategory? =
        if (isTicketCreated) {
            RefundCategory.REFUND
        } else {
            null
        }
}
