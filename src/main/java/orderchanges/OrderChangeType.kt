package orderchanges

/**
 * What the customer is asked to do about an order's changes; EMPTY when nothing is asked.
 */
enum class OrderChangeType {
    CONFIRM,
    ACKNOWLEDGE,
    EMPTY,
    CONTACT_SUPPORT,
}
