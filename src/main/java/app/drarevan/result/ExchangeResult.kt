/*
 * Exchange outcome carrying email, cancellation kind and time text; its status is always EXCHANGE.
 */
package app.drarevan.result

import refund.CancellationKind
import refund.RefundCategory

class ExchangeResult(
    val email: String,
    val exchangeCategory: CancellationKind,
    val timeDescription: String,
) : OperationResult {
    override val status: RefundCategory = RefundCategory.EXCHANGE
}
