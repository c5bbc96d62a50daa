/*
 * Holds whether a void is available and the refunded total as a Long.
 */
package refund

class VoidAvailability(
    val isAvailable: Boolean,
    val voidRefundedTotal: Long,
)
