/*
 * Void outcome with email and time text; its status getter always returns VOID.
 */
package app.drarevan.result

import refund.RefundCategory

class VoidResult(
    val email: String,
    val timeDescription: String
) : OperationResult {
    override val status: RefundCategory get() = RefundCategory.VOID
}
