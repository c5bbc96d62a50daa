/*
 * An order entity whose identity and generation go to SimpleEntity, and which holds three separate
 * status axes (order, payment, delivery), a total price, a currency and its order lines. Each
 * status axis is a sealed interface of singleton objects plus an Unknown value class. Unknown
 * wraps a raw string, so a status outside the known set can still be held. Status and price fields
 * are private and have no accessors here, while currency and items are public.
 */
package app.order

import app.domain.entity.DomainEntity
import app.domain.entity.SimpleEntity
import ru.zenvinex.core.main.model.AncOrderToken

/**
 * The token becomes the entity id passed to the SimpleEntity constructor, and the generation is
 * passed on unchanged.
 */
public class AncOrder(
    token: AncOrderToken,
    generation: DomainEntity.Generation,
    private val status: OrderStatus,
    private val paymentStatus: PaymentStatus,
    private val deliveryStatus: DeliveryStatus,
    private val totalPrice: Long,
    public val currency: String,
    public val items: Collection<OrderLine>
) : SimpleEntity<AncOrderToken>(
    id = token,
    generation = generation
) {
    /**
     * Статус заказа
     */
    public sealed interface OrderStatus {
        public object Appending : OrderStatus
        public object BeginFormed : OrderStatus
        public object Completed : OrderStatus
        public object Created : OrderStatus
        public object Delivering : OrderStatus
        public object Formed : OrderStatus
        public object Frozen : OrderStatus
        public object PartiallyRefunded : OrderStatus
        public object PaymentFinished : OrderStatus
        public object PaymentProcess : OrderStatus
        public object RefundFailed : OrderStatus
        public object Refunded : OrderStatus
        public object Refunding : OrderStatus
        public object TdsProcessing : OrderStatus

        /**
         * Catch-all for an order status string that matches no object above; its constructor is
         * internal, so only this module can create one.
         */
        @JvmInline
        public value class Unknown internal constructor(internal val status: String) : OrderStatus
    }

    /**
     * Payment status is tracked apart from the order status, so an order can, for example, be
     * Delivering while payment is Processing.
     */
    public sealed interface PaymentStatus {
        public object Completed : PaymentStatus
        public object Failed : PaymentStatus
        public object NotPayed : PaymentStatus
        public object Processing : PaymentStatus
        public object Refunded : PaymentStatus

        @JvmInline
        public value class Unknown internal constructor(internal val status: String) : PaymentStatus
    }

    /**
     * Статус доставки
     */
    public sealed interface DeliveryStatus {
        public object Delivered : DeliveryStatus
        public object Delivering : DeliveryStatus
        public object DeliveryFailed : DeliveryStatus
        public object DeliveryStopped : DeliveryStatus
        public object ReadyToDelivery : DeliveryStatus

        /**
         * Holds an unrecognised delivery status string, just like the other Unknown classes.
         */
        @JvmInline
        public value class Unknown internal constructor(internal val status: String) : DeliveryStatus
    }
}
