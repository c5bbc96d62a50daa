/*
 * Refund-request outcome with email and time text; its status is fixed at REFUND.
 */
package app.drarevan.result

import refund.RefundCategory

class RefundRequestedResult(
    val email: String,
    val timeDescription: String
) : OperationResult {
    override val status: RefundCategory = RefundCategory.REFUND
}
