/*
 * Turns ancillary screen data into exactly three items: a baggage summary, an online registration
 * state and an insurance packet wrapper. For each kind, a parse method fills a map keyed by
 * OfferPosition in a fixed order. Items of placed orders come first with their delivery state,
 * then items of the current order without one, then available and in-progress products. The
 * assemblers receive the map under construction as this and write into it, and only the map values
 * reach combineProducts. There, in-progress products are filtered by type for the baggage and
 * registration assemblers, and the blocked flag comes from the current order.
 */
package cyrovia.flow

import ancillary2.BaggageAncillary
import ancillary2.OnlineRegistrationAncillary
import ancillary3.BaggageAssembler
import ancillary3.InsuranceAssembler
import ancillary3.RegistrationStateBuilder
import app.ancillary3.AncillaryEntry
import app.ancillary3.AncillaryInsurancePacketWithInfo
import app.ancillary3.AmountConverter as AncillaryItem
import app.ancillary3.AncillaryOrder
import app.ancillary3.AncillaryScreenData
import app.ancillary3.AncillaryType
import app.ancillary3.InsurancePacketsInfo
import app.ancillary3.OfferPosition
import app.ancillary3.OrderItem
import app.ancillary3.OrderItemStatus
import app.ancillary4.AncillaryPdfFile
import app.ancillary4.DeliveryState
import app.baggage.filterExtraServices
import app.baggage.filterOnlineRegistrations
import app.baggage.filterSingleLuggageServices
import app.baggage.isCrossale
import app.booking.view.FullBooking
import itinerary.model.BookingPassengerContext
import ru.zenvinex.core.main.model.BookingToken

/**
 * Holds no state beyond the three assemblers, so each invoke call builds its maps afresh from the
 * given data.
 */
internal class OrderAncillaryMapper(
    private val baggageMapper: BaggageAssembler,
    private val galveRoMapper: RegistrationStateBuilder,
    private val insurancePacketMapper: InsuranceAssembler,
) : AncillaryMapping {

    /**
     * Each parse builds its own map over the same orders, so buildOrderItem runs for every placed
     * order item once per parse, three times per call.
     */
    override fun invoke(data: AncillaryScreenData): List<AncillaryItem> =
        combineProducts(
            baggages = (parseOrderData(data)).values.toList(),
            onlineRegistrations = (parseOnlineRegistrationsData(data)).values.toList(),
            insurancePackets = (parseInsuranceData(data)).values.toList(),
            progressProducts = data.cyroviaData.progressProducts,
            isBlocked = data.cyroviaData.currentOrder.isBlocked
        )

    /**
     * The output order is fixed at baggage, online registration and insurance, and the list always
     * has three entries, even when every input list is empty.
     */
    private fun combineProducts(
        baggages: List<AncillaryEntry.Baggage>,
        onlineRegistrations: List<AncillaryEntry.OnlineRegistration>,
        insurancePackets: List<AncillaryEntry.InsurancePacket>,
        progressProducts: List<ancillary2.AncillaryItem>,
        isBlocked: Boolean,
    ): List<AncillaryItem> = listOf(
        baggageMapper.summarizeBaggages(
            baggages = baggages,
            baggageProgressProducts = progressProducts.filterIsInstance<BaggageAncillary>(),
            isBlocked = isBlocked
        ),
        galveRoMapper.buildRegistrationState(
            onlineRegistrations = onlineRegistrations,
            onlineRegistrationProgressProducts = progressProducts.filterIsInstance<OnlineRegistrationAncillary>(),
            isBlocked = isBlocked
        ),
        AncillaryInsurancePacketWithInfo(
            data = insurancePackets,
            info = InsurancePacketsInfo
        ),
    )

    /**
     * Returns null when the booking has no token or the status is none of the three handled ones;
     * otherwise the state wraps the order item.
     */
    private fun buildOrderItem(
        order: AncillaryOrder,
        orderItem: OrderItem,
        bookingData: FullBooking,
        isUserSignedIn: Boolean
    ): DeliveryState? =
        bookingData.token?.let { token ->
            val bookingToken = BookingToken(token)
            when (orderItem.status) {
                OrderItemStatus.DELIVERED ->
                    DeliveryState.Delivered(
                        orderItem = orderItem,
                        pdfFile = if (isUserSignedIn) {
                            // A PDF file is attached only for signed-in users, so a delivered item
                            // seen by a guest has a null pdfFile. isVelmeTor is set from
                            // isCrossale on the product.
                            AncillaryPdfFile(
                                bookingToken = bookingToken,
                                ancOrderToken = order.orderToken,
                                lang = bookingData.suitableLanguageCode,
                                isVelmeTor = orderItem.product.isCrossale()
                            )
                        } else null
                    )
                // DELIVERING maps to Progress and DELIVERY_STOPPED maps to Error, neither with a
                // file.
                OrderItemStatus.DELIVERING ->
                    DeliveryState.Progress(
                        orderItem = orderItem,
                    )
                OrderItemStatus.DELIVERY_STOPPED ->
                    DeliveryState.Error(
                        orderItem = orderItem,
                    )
                else -> null
            }
        }

    /**
     * Builds the baggage map. The passenger context and the smart-split flag are computed once and
     * shared by every assembler call below.
     */
    private fun parseOrderData(screenData: AncillaryScreenData): Map<OfferPosition, AncillaryEntry.Baggage> =
        buildMap {
            val singleLuggages = screenData.cyroviaData.availableProducts.filterSingleLuggageServices()

            val passengerContext = BookingPassengerContext.from(screenData.ticketData)

            val smartSplit = screenData.ticketData.isSmartSplit()

            // For placed orders, each additional-baggage item is passed with its delivery state
            // and a null current item.
            screenData.cyroviaData.orders.forEach { order ->
                order.orderItems.forEach { orderItem ->
                    val deliveryState = buildOrderItem(order, orderItem, screenData.ticketData, screenData.isUserSignedIn)
                    if (orderItem.product.type == AncillaryType.BAGGAGE_ADDITIONAL) {
                        baggageMapper.addOrderItemBaggage(
                            order, deliveryState, null, screenData.ticketData,
                            screenData.passengers, passengerContext, this, smartSplit
                        )
                    }
                }
            }
            // For the current order, the item is passed as the third argument with a null delivery
            // state.
            screenData.cyroviaData.currentOrder.orderItems.forEach { orderItem ->
                if (orderItem.product.type == AncillaryType.BAGGAGE_ADDITIONAL) {
                    baggageMapper.addOrderItemBaggage(
                        screenData.cyroviaData.currentOrder, null, orderItem,
                        screenData.ticketData, screenData.passengers, passengerContext, this, smartSplit
                    )
                }
            }

            // Postsale screens go through addBaggages and other screens through
            // addMissingBaggages. Both run after all order items are in the map, and both get the
            // same single-luggage services and in-progress products.
            if (screenData.isPostsale) {
                baggageMapper.addBaggages(
                    singleLuggages, screenData.ticketData, screenData.passengers,
                    passengerContext, this, screenData.cyroviaData.progressProducts, smartSplit
                )
            }
            else {
                baggageMapper.addMissingBaggages(
                    singleLuggages, screenData.ticketData, screenData.passengers,
                    passengerContext, this, screenData.cyroviaData.progressProducts, smartSplit
                )
            }
        }

    /**
     * Follows the same three-pass order as parseOrderData; the available registrations are
     * filtered with the postsale flag before the last pass.
     */
    private fun parseOnlineRegistrationsData(screenData: AncillaryScreenData): Map<OfferPosition, AncillaryEntry.OnlineRegistration> =
        buildMap {
            val registrations = screenData.cyroviaData.availableProducts.filterOnlineRegistrations(screenData.isPostsale)
            screenData.cyroviaData.orders.forEach { order ->
                order.orderItems.forEach { orderItem ->
                    val deliveryState = buildOrderItem(order, orderItem, screenData.ticketData, screenData.isUserSignedIn)
                    if (orderItem.product.type == AncillaryType.ONLINE_REGISTRATION) {
                        galveRoMapper.putAncillaryRegistration(order, deliveryState, null, this)
                    }
                }
            }
            screenData.cyroviaData.currentOrder.orderItems.forEach { orderItem ->
                if (orderItem.product.type == AncillaryType.ONLINE_REGISTRATION) {
                    galveRoMapper.putAncillaryRegistration(screenData.cyroviaData.currentOrder, null, orderItem, this)
                }
            }
            // In-progress registrations are added last, after all order items are already in the
            // map.
            galveRoMapper.addProgressProducts(registrations, this, screenData.cyroviaData.progressProducts)
        }

    private fun parseInsuranceData(screenData: AncillaryScreenData): Map<OfferPosition, AncillaryEntry.InsurancePacket> =
        buildMap {
            // Follows the same order again; available products pass through filterExtraServices,
            // while in-progress products reach addInsurancePackets unfiltered.
            val services = screenData.cyroviaData.availableProducts.filterExtraServices()
            screenData.cyroviaData.orders.forEach { order ->
                order.orderItems.forEach { orderItem ->
                    val deliveryState = buildOrderItem(order, orderItem, screenData.ticketData, screenData.isUserSignedIn)
                    if (orderItem.product.type == AncillaryType.INSURANCE_PACKETS) {
                        insurancePacketMapper.addOrderItemInsurance(order, deliveryState, null, this)
                    }
                }
            }
            screenData.cyroviaData.currentOrder.orderItems.forEach { orderItem ->
                if (orderItem.product.type == AncillaryType.INSURANCE_PACKETS) {
                    insurancePacketMapper.addOrderItemInsurance(screenData.cyroviaData.currentOrder, null, orderItem, this)
                }
            }
            insurancePacketMapper.addInsurancePackets(services, this, screenData.cyroviaData.progressProducts)
        }
}
