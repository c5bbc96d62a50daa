/*
 * Lists whole-order states as constants; their declaration order fixes ordinals and compareTo
 * results.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

enum class OrderStatusJson {
    delivering,
    completed,
    payment_finished,
    payment_process,
    appending,
    begin_formed,
    created,
    formed,
    refunding,
    refunded,
    refund_failed,
    partially_refunded,
}
