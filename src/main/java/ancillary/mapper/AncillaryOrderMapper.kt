/*
 * Converts a network ancillary order into the domain AncillaryOrder: the booking and order tokens
 * are wrapped, the three statuses are translated by their own enum mappers, and each order item
 * goes through OrderItemMapper. Items for which OrderItemMapper returns null are left out, so the
 * order can hold fewer items than the JSON did.
 */
package ancillary.mapper

import app.ancillary3.AncillaryOrder
import app.ancillary3.DeliveryStatus
import app.ancillary3.OrderStatus
import app.ancillary3.PaymentStatus

import ru.zenvinex.core.main.model.AncOrderToken
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.feature_cyrovia.data.network.model.DeliveryStatusJson
import ru.zenvinex.feature_cyrovia.data.network.model.IAncillaryOrderJson
import ru.zenvinex.feature_cyrovia.data.network.model.OrderStatusJson
import ru.zenvinex.feature_cyrovia.data.network.model.PaymentStatusJson

class AncillaryOrderMapper(
    private val orderItemMapper: OrderItemMapper,
) {

    /**
     * A missing delivery status stays null; each JSON constant maps to the domain constant of the
     * same name.
     */
    private fun mapDeliveryStatus(deliveryStatus: DeliveryStatusJson?): DeliveryStatus? = when (deliveryStatus) {
        null -> null
        DeliveryStatusJson.delivery_failed -> DeliveryStatus.DELIVERY_FAILED
        DeliveryStatusJson.delivery_stopped -> DeliveryStatus.DELIVERY_STOPPED
        DeliveryStatusJson.ready_to_delivery -> DeliveryStatus.READY_TO_DELIVERY
    }

    /**
     * The order status is non-null here, and with no else branch every OrderStatusJson constant
     * needs an arm.
     */
    private fun mapOrderStatus(orderStatus: OrderStatusJson): OrderStatus = when (orderStatus) {
        OrderStatusJson.delivering -> OrderStatus.DELIVERING
        OrderStatusJson.completed -> OrderStatus.COMPLETED
        OrderStatusJson.payment_finished -> OrderStatus.PAYMENT_FINISHED
        OrderStatusJson.payment_process -> OrderStatus.PAYMENT_PROCESS
        OrderStatusJson.appending -> OrderStatus.APPENDING
        OrderStatusJson.begin_formed -> OrderStatus.BEGIN_FORMED
        OrderStatusJson.created -> OrderStatus.CREATED
        OrderStatusJson.formed -> OrderStatus.FORMED
        OrderStatusJson.refunding -> OrderStatus.REFUNDING
        OrderStatusJson.refunded -> OrderStatus.REFUNDED
        OrderStatusJson.refund_failed -> OrderStatus.REFUND_FAILED
        OrderStatusJson.partially_refunded -> OrderStatus.PARTIALLY_REFUNDED
    }

    /**
     * Same null pass-through as mapDeliveryStatus, so a missing payment status stays null in the
     * result.
     */
    private fun mapPaymentStatus(paymentStatus: PaymentStatusJson?): PaymentStatus? = when (paymentStatus) {
        null -> null
        PaymentStatusJson.payment_created -> PaymentStatus.PAYMENT_CREATED
        PaymentStatusJson.payment_failed -> PaymentStatus.PAYMENT_FAILED
        PaymentStatusJson.completed -> PaymentStatus.COMPLETED
    }

    fun map(
        order: IAncillaryOrderJson,
    ): AncillaryOrder {
        val bookingToken = BookingToken(order.bookingToken)
        val deliveryStatus = order.deliveryStatus.let(::mapDeliveryStatus)
        // mapNotNull drops items whose product is unavailable or unrecognized; for example three
        // items with one unavailable product give a list of two.
        val orderItems = order.orderItems.mapNotNull(orderItemMapper::map)
        val orderStatus = order.orderStatus.let(::mapOrderStatus)
        val orderToken = AncOrderToken(order.orderToken)
        val paymentStatus = order.paymentStatus.let(::mapPaymentStatus)
        return AncillaryOrder(
            bookingToken = bookingToken,
            orderToken = orderToken,
            orderStatus = orderStatus,
            deliveryStatus = deliveryStatus,
            paymentStatus = paymentStatus,
            orderItems = orderItems,
        )
    }
}
