/*
 * Keeps insurance-packet entries keyed by offer position in a map the caller owns, built either
 * from offered products or from order items. addInsurancePackets follows the same
 * create-or-refresh rule as the baggage offers, without passenger names or routes.
 * addOrderItemInsurance always writes its entry, so calling it after addInsurancePackets replaces
 * what that method stored at the same position.
 */
package ancillary3

import app.ancillary3.AncillaryEntry
import app.ancillary3.AncillaryOrder
import app.ancillary3.OfferPosition
import app.ancillary3.OrderItem
import app.ancillary3.OrderStatus
import app.ancillary4.DeliveryState
import ancillary2.AncillaryItem
import ancillary2.BaggageTypeAncillary

internal class InsuranceAssembler {

    fun addInsurancePackets(
        products: List<BaggageTypeAncillary>,
        ancillaryInsurancePackets: MutableMap<OfferPosition, AncillaryEntry.InsurancePacket>,
        progressProducts: List<AncillaryItem>
    ) {
        val groups = products.groupBy(BaggageTypeAncillary::offerPosition)
        for ((offerPosition, insurances) in groups) {
            // Looked up by exact position, unlike the passenger-based match used for the progress
            // product below.
            val insurance = ancillaryInsurancePackets[offerPosition]
            val progressProduct = progressProducts.filterIsInstance<BaggageTypeAncillary>()
                .firstOrNull { it.offerPosition.passenger == offerPosition.passenger }
            if (insurance == null) {
                ancillaryInsurancePackets[offerPosition] = AncillaryEntry.InsurancePacket(
                    position = offerPosition,
                    availableProducts = insurances,
                    progressProduct = progressProduct
                )
            } else if (insurance.specifiedItem == null || insurance.orderStatus == OrderStatus.FORMED) {
                ancillaryInsurancePackets[offerPosition] = insurance.copy(
                    availableProducts = insurances,
                    progressProduct = progressProduct
                )
            }
        }
    }

    /**
     * Unlike the baggage version, this overwrites any existing entry at the position, and the new
     * entry is built without product list or progress product arguments.
     */
    fun addOrderItemInsurance(
        order: AncillaryOrder,
        specifiedOrderItem: DeliveryState? = null,
        currentOrderItem: OrderItem? = null,
        ancillaryInsurancePackets: MutableMap<OfferPosition, AncillaryEntry.InsurancePacket>
    ) {
        // The current order item takes precedence over the specified one, and with neither the map
        // is left unchanged.
        val item = currentOrderItem ?: specifiedOrderItem?.orderItem ?: return
        val offerPosition = item.product.offerPosition
        ancillaryInsurancePackets[offerPosition] = AncillaryEntry.InsurancePacket(
            order = order,
            position = offerPosition,
            specifiedItem = specifiedOrderItem,
            currentOrderItem = currentOrderItem
        )
    }
}
