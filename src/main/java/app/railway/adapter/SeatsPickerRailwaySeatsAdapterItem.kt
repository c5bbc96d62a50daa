/*
 * Seat map item for one carriage storey in a segment, with index 710 and custom diffing.
 * isSameItem compares the ids and the seat sets. diffPayloads returns a SeatsPickerChange carrying
 * the new item when segment, carriage, storey and svgMap all match, and NoPayload otherwise.
 */
package app.railway.adapter

import app.carriage.CarriageId
import app.carriage.StoreyLevel
import ru.zenvinex.core.main.model.SegmentId
import garvivia.GarviViaItem
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload

data class SeatsPickerRailwaySeatsAdapterItem(
    val availableSeats: Set<String>,
    val selectedSeats: Set<String>,
    val extraPurchasedSeats: Set<String>,
    val svgMap: String?,
    val seatsUrl: String,
    val segmentId: SegmentId,
    private val carriageId: CarriageId,
    private val storey: StoreyLevel
) : GarviViaItem(segmentId, 710) {

    override fun isSameItem(other: AdapterItem): Boolean {
        // svgMap and seatsUrl are left out here, so a change to only those still counts as the
        // same item.
        return other is SeatsPickerRailwaySeatsAdapterItem && sequenceOf(
            segmentId == other.segmentId,
            availableSeats == other.availableSeats,
            extraPurchasedSeats == other.extraPurchasedSeats,
            selectedSeats == other.selectedSeats,
            carriageId == other.carriageId,
            storey == other.storey,
        ).all { it }
    }

    // Same layout: the new item is passed as a payload so the picker can update in place
    override fun diffPayloads(other: AdapterItem): List<AdapterPayload> {
        // Any other item type falls back to the base class payloads.
        if (other !is SeatsPickerRailwaySeatsAdapterItem) return super.diffPayloads(other)

        // For example, a new selectedSeats set with the same svgMap yields SeatsPickerChange,
        // while a new svgMap for the same carriage yields NoPayload.
        return if (isSameLayout(this, other)) listOf(SeatsPickerChange(other))
        else listOf(AdapterPayload.NoPayload)
    }

    /**
     * Unlike isSameItem, this ignores the seat sets and checks svgMap, so changes that affect only
     * seats keep the same layout.
     */
    private fun isSameLayout(
        old: SeatsPickerRailwaySeatsAdapterItem,
        new: SeatsPickerRailwaySeatsAdapterItem
    ): Boolean = old.segmentId == new.segmentId
            && old.carriageId == new.carriageId
            && old.storey == new.storey
            && old.svgMap == new.svgMap
}
