package ru.zenvinex.feature_cyrovia.data.network.model

/**
 * An ancillary order as the booking's order list gives it.
 */
class AncillaryOrderJson(
    override val bookingToken: String,
    override val deliveryStatus: DeliveryStatusJson?,
    override val orderItems: List<OrderItemJson>,
    override val orderStatus: OrderStatusJson,
    override val orderToken: String,
    override val paymentStatus: PaymentStatusJson?,
) : IAncillaryOrderJson
