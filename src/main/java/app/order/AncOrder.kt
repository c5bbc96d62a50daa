package app.order

import app.domain.entity.DomainEntity
import app.domain.entity.SimpleEntity
import ru.zenvinex.core.main.model.AncOrderToken

/**
 * Order entity; id and generation are passed to SimpleEntity as its token and generation. The
 * statuses and the total amount stay private; only currency and items are public.
 */
public class AncOrder(
    id: AncOrderToken,
    generation: Int,
    private val orderStatus: OrderStatus,
    private val paymentStatus: PaymentStatus,
    private val deliveryStatus: DeliveryStatus,
    private val totalPriceAmount: Long,
    public val currency: String,
    public val items: Collection<OrderLine>
) : SimpleEntity<AncOrderToken>(
    id = id,
    generation = DomainEntity.Generation.of(generation)
) {
    /**
     * Статус заказа
     */
    public sealed interface OrderStatus {
        /**
         * Known order states are singleton objects, so a when over OrderStatus must also cover
         * Unknown to be exhaustive.
         */
        public object OrderStatusVariant1 : OrderStatus
        public object OrderStatusVariant2 : OrderStatus
        public object OrderStatusVariant3 : OrderStatus
        public object OrderStatusVariant4 : OrderStatus
        public object OrderStatusVariant5 : OrderStatus
        public object OrderStatusVariant6 : OrderStatus
        public object OrderStatusVariant7 : OrderStatus
        public object OrderStatusVariant8 : OrderStatus
        public object OrderStatusVariant9 : OrderStatus
        public object OrderStatusVariant10 : OrderStatus
        public object OrderStatusVariant11 : OrderStatus
        public object OrderStatusVariant12 : OrderStatus
        public object OrderStatusVariant13 : OrderStatus
        public object OrderStatusVariant14 : OrderStatus

        /**
         * Carries a raw status string that matches no known variant. The constructor is internal,
         * so only this module can create one.
         */
        @JvmInline
        public value class Unknown internal constructor(internal val status: String) : OrderStatus
    }

    public sealed interface PaymentStatus {
        public object PaymentStatusVariant1 : PaymentStatus
        public object PaymentStatusVariant2 : PaymentStatus
        public object PaymentStatusVariant3 : PaymentStatus
        public object PaymentStatusVariant4 : PaymentStatus
        public object PaymentStatusVariant5 : PaymentStatus

        @JvmInline
        public value class Unknown internal constructor(internal val status: String) : PaymentStatus
    }

    /**
     * Статус доставки
     */
    public sealed interface DeliveryStatus {
        public object DeliveryStatusVariant1 : DeliveryStatus
        public object DeliveryStatusVariant2 : DeliveryStatus
        public object DeliveryStatusVariant3 : DeliveryStatus
        public object DeliveryStatusVariant4 : DeliveryStatus
        public object DeliveryStatusVariant5 : DeliveryStatus

        @JvmInline
        public value class Unknown internal constructor(internal val status: String) : DeliveryStatus
    }
}
