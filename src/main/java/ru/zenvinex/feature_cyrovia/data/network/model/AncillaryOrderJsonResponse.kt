/*
 * Order response that is both an ApiResponse and an IAncillaryOrderJson, so its fields serve
 * either use; delivery and payment statuses may be null.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

import app.response.ApiResponse

class AncillaryOrderJsonResponse(
    override val bookingToken: String,
    override val deliveryStatus: DeliveryStatusJson?,
    override val orderItems: List<OrderItemJson>,
    override val orderStatus: OrderStatusJson,
    override val orderToken: String,
    override val paymentStatus: PaymentStatusJson?
) : ApiResponse(), IAncillaryOrderJson
