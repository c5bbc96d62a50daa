/*
 * Lists the three payment states; their ordering follows declaration order.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

enum class PaymentStatusJson {
    payment_created,
    payment_failed,
    completed,
}
