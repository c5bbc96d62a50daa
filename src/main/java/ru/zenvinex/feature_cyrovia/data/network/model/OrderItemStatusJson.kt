/*
 * Lists order item states; declaration order sets each constant's ordinal and natural sort order.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

enum class OrderItemStatusJson {
    deleted,
    delivered,
    delivering,
    added,
    delivery_failed,
    delivery_stopped,
    refunding,
    refunded,
    refund_failed,
}
