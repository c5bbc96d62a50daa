/*
 * Models one ancillary offer for a passenger's position as a sealed hierarchy with one data
 * subclass per product kind: baggage, online registration and insurance packets. Each subclass
 * narrows the element type of its product lists and passes them up to the base constructor. The
 * base derives the order, payment and delivery state through the nullable order, so an entry that
 * has no order gives null statuses.
 */
package app.ancillary3

import ancillary2.AncillaryItem
import ancillary2.BaggageAncillary
import ancillary2.BaggageTypeAncillary
import ancillary2.OnlineRegistrationAncillary
import app.ancillary4.DeliveryState

sealed class AncillaryEntry(
    open val order: AncillaryOrder?,
    open val position: OfferPosition,
    private val availableProducts: List<AncillaryItem>,
    open val specifiedItem: DeliveryState?,
    private val currentOrderItem: OrderItem?,
    private val progressProduct: AncillaryItem?,
) {
    /**
     * Null when no order exists for this entry.
     */
    val deliveryStatus get() = this.order?.deliveryStatus

    /**
     * Throws IllegalStateException with this message when the passenger of the position has no
     * index.
     */
    val passengerIndex: Int
        get() = checkNotNull(position.passenger.index) { "passengerIndex may not be null" }
    val orderStatus get() = order?.orderStatus
    val paymentStatus get() = order?.paymentStatus

    /**
     * True for a failed payment or a stopped or failed delivery. It is false when order is null,
     * since a null status never equals an enum constant.
     */
    val isPaymentOrDeliveryFailed: Boolean
        get() =
            this.order?.paymentStatus == PaymentStatus.PAYMENT_FAILED
                || this.order?.deliveryStatus == DeliveryStatus.DELIVERY_STOPPED
                || this.order?.deliveryStatus == DeliveryStatus.DELIVERY_FAILED

    /**
     * Baggage is the only kind that also carries the passenger's name and the flight direction,
     * for display alongside the offer.
     */
    data class Baggage(
        override val order: AncillaryOrder? = null,
        override val position: OfferPosition,
        val availableProducts: List<BaggageAncillary> = listOf(),
        override val specifiedItem: DeliveryState? = null,
        val currentOrderItem: OrderItem? = null,
        val progressProduct: BaggageAncillary? = null,
        val passengerName: PassengerName,
        val direction: DirectionDescription,
    ) : AncillaryEntry(order, position, availableProducts, specifiedItem, currentOrderItem, progressProduct)

    data class OnlineRegistration(
        override val order: AncillaryOrder? = null,
        override val position: OfferPosition,
        val availableProducts: List<OnlineRegistrationAncillary> = listOf(),
        override val specifiedItem: DeliveryState? = null,
        val currentOrderItem: OrderItem? = null,
        val progressProduct: OnlineRegistrationAncillary? = null,
    ) : AncillaryEntry(order, position, availableProducts, specifiedItem, currentOrderItem, progressProduct)

    data class InsurancePacket(
        override val order: AncillaryOrder? = null,
        override val position: OfferPosition,
        val availableProducts: List<BaggageTypeAncillary> = listOf(),
        override val specifiedItem: DeliveryState? = null,
        val currentOrderItem: OrderItem? = null,
        val progressProduct: BaggageTypeAncillary? = null,
    ) : AncillaryEntry(order, position, availableProducts, specifiedItem, currentOrderItem, progressProduct)
}
