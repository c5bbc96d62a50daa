package app.ancillary3

import ancillary2.AncillaryItem

/**
 * progressProducts defaults to empty, so callers with nothing in progress may omit it.
 */
data class CyroviaData(
    val completedOrders: List<AncillaryOrder>,
    val currentOrder: AncillaryOrder,
    val products: List<AncillaryItem>,
    val progressProducts: List<AncillaryItem> = listOf(),
) {
    /** The orders already placed, under the name the ancillary screen's mapper reads. */
    val orders: List<AncillaryOrder> get() = completedOrders

    /** The products still on offer, under the name the ancillary screen's mapper reads. */
    val availableProducts: List<AncillaryItem> get() = products
}
