/*
 * Payment response pairing a PayOperationJson with order tokens, statuses and items; here every
 * status is non-null.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

import app.response.ApiResponse

class AncillaryPaymentJsonResponse(
    val payment: PayOperationJson,
    val bookingToken: String,
    val orderToken: String,
    val orderStatus: OrderStatusJson,
    val paymentStatus: PaymentStatusJson,
    val deliveryStatus: DeliveryStatusJson,
    val orderItems: List<OrderItemJson>
) : ApiResponse()
