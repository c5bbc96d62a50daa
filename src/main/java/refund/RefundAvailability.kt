/*
 * Holds refund availability flags: overall, per cancellation kind, and for automatic refunds.
 */
package refund

class RefundAvailability(
    val isAvailable: Boolean,
    private val isCompelledAvailable: Boolean,
    val isVoluntaryAvailable: Boolean,
    val isAutoRefundAvailable: Boolean,
    val isAutoCompelledAvailable: Boolean,
    val isAutoVoluntaryAvailable: Boolean,
)
