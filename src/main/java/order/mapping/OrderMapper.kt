/*
 * Turns an order JSON into an AncOrder. The three status strings go through separate when tables,
 * each item goes through OrderItemMapper, and the other fields pass straight through. Each table
 * keeps an unmatched string in its Unknown case instead of rejecting it, so no status value can
 * make the mapping fail.
 */
package order.mapping

import app.domain.entity.DomainEntity
import app.order.AncOrder
import app.order.AncOrder.DeliveryStatus
import app.order.AncOrder.OrderStatus
import app.order.AncOrder.PaymentStatus
import ru.zenvinex.cyrovia.data.network.model.order.OrderJson

internal class OrderMapper(
    private val toOrderItem: OrderItemMapper
) {

    /**
     * Matching is exact and case-sensitive, so "Completed" becomes
     * OrderStatus.Unknown("Completed").
     */
    private fun mapOrderStatus(status: String): OrderStatus = when (status) {
        "appending" -> OrderStatus.Appending
        "begin_formed" -> OrderStatus.BeginFormed
        "completed" -> OrderStatus.Completed
        "created" -> OrderStatus.Created
        "delivering" -> OrderStatus.Delivering
        "formed" -> OrderStatus.Formed
        "frozen" -> OrderStatus.Frozen
        "partially_refunded" -> OrderStatus.PartiallyRefunded
        "payment_finished" -> OrderStatus.PaymentFinished
        "payment_process" -> OrderStatus.PaymentProcess
        "refund_failed" -> OrderStatus.RefundFailed
        "refunded" -> OrderStatus.Refunded
        "refunding" -> OrderStatus.Refunding
        "tds_processing" -> OrderStatus.TdsProcessing
        else -> OrderStatus.Unknown(status)
    }

    /**
     * The same text maps per table: "refunded" gives PaymentStatus.Refunded here and
     * OrderStatus.Refunded above.
     */
    private fun mapPaymentStatus(status: String): PaymentStatus = when (status) {
        "completed" -> PaymentStatus.Completed
        "failed" -> PaymentStatus.Failed
        "not_payed" -> PaymentStatus.NotPayed
        "processing" -> PaymentStatus.Processing
        "refunded" -> PaymentStatus.Refunded
        else -> PaymentStatus.Unknown(status)
    }

    private fun mapDeliveryStatus(status: String): DeliveryStatus = when (status) {
        "delivered" -> DeliveryStatus.Delivered
        "delivering" -> DeliveryStatus.Delivering
        "delivery_failed" -> DeliveryStatus.DeliveryFailed
        "delivery_stopped" -> DeliveryStatus.DeliveryStopped
        "ready_to_delivery" -> DeliveryStatus.ReadyToDelivery
        else -> DeliveryStatus.Unknown(status)
    }


    fun map(json: OrderJson): AncOrder {
        return AncOrder(
            token = json.orderToken,
            generation = DomainEntity.Generation.initial,
            status = mapOrderStatus(json.orderStatus),
            paymentStatus = mapPaymentStatus(json.paymentStatus),
            deliveryStatus = mapDeliveryStatus(json.deliveryStatus),
            totalPrice = json.totalPrice,
            currency = json.currency,
            items = json.orderItems.map(toOrderItem::map),
        )
    }
}
