package app.ancillary3

import ru.zenvinex.core.main.model.AncOrderToken
import ru.zenvinex.core.main.model.BookingToken

data class AncillaryOrder(
    val bookingToken: BookingToken,
    val orderToken: AncOrderToken,
    val orderStatus: OrderStatus,
    val deliveryStatus: DeliveryStatus?,
    val paymentStatus: PaymentStatus?,
    val orderItems: List<OrderItem>,
) {
    /**
     * && binds tighter than ||, so COMPLETED and FORMED always count, while PAYMENT_FINISHED
     * counts only when delivery failed or stopped.
     */
    val isFinalized: Boolean get() = orderStatus == OrderStatus.COMPLETED || orderStatus == OrderStatus.FORMED || orderStatus == OrderStatus.PAYMENT_FINISHED && (deliveryStatus == DeliveryStatus.DELIVERY_FAILED || deliveryStatus == DeliveryStatus.DELIVERY_STOPPED)
    /**
     * The states listed here and in isFinalized don't overlap, so both can't be true at once.
     */
    val isInProgress: Boolean get() = orderStatus == OrderStatus.BEGIN_FORMED || orderStatus == OrderStatus.APPENDING || orderStatus == OrderStatus.PAYMENT_PROCESS || orderStatus == OrderStatus.DELIVERING
    /**
     * FORMED is true here and in isFinalized.
     */
    val isFormed: Boolean get() = orderStatus == OrderStatus.FORMED || orderStatus == OrderStatus.CREATED

    /**
     * While the order is being formed, paid or delivered nothing more can be bought with it, and
     * its products show as loading.
     */
    val isBlocked: Boolean get() = isInProgress
}
