package ru.zenvinex.feature_cyrovia.data.network.model

/**
 * A booking's ancillary order with its statuses and items.
 */
interface IAncillaryOrderJson {
    val bookingToken: String
    val deliveryStatus: DeliveryStatusJson?
    val orderItems: List<IOrderItemJson>
    val orderStatus: OrderStatusJson
    val orderToken: String
    val paymentStatus: PaymentStatusJson?
}
