/*
 * Holds the details of a refund record, whose autoRefund and money flags are public.
 */
package refund

class RefundDetails(
    private val type: String?,
    private val cause: String?,
    private val cancelSeats: Boolean?,
    private val failedRefund: Boolean?,
    val autoRefund: Boolean?,
    val money: Boolean?,
)
