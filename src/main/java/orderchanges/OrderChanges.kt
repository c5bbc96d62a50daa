package orderchanges

/**
 * The changes that the carrier made to an order, what the customer is asked to do about them
 * ([changeType]), and whether the customer's answer is still being processed.
 */
data class OrderChanges(
    val changes: List<OrderChange>,
    val changeType: OrderChangeType,
    val isProcessing: Boolean,
) {
    /** The same ask, under the name the order changes' events read. */
    val type: OrderChangeType get() = changeType
}
