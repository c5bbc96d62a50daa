package app.ancillary3

/**
 * Delivery state of one item of an ancillary order.
 */
enum class OrderItemStatus {
    ADDED,
    DELIVERING,
    DELIVERED,
    DELIVERY_FAILED,
    DELIVERY_STOPPED,
    REFUNDING,
    REFUNDED,
    REFUND_FAILED,
    DELETED,
}
