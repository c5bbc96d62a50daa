/*
 * A list item for a segment that records the selected storey level.
 */
package app.railway.seats2

import app.carriage.StoreyLevel
import ru.zenvinex.core.main.model.SegmentId
import garvivia.GarviViaItem
import ui.adapter.delegate.AdapterItem

class StoreysRailwaySeatsItem(
    val segmentId: SegmentId,
    val selectedStorey: StoreyLevel
) : GarviViaItem(segmentId, 300) {

    /**
     * Only the selected storey decides sameness. The segment id is not compared, and an item of
     * any other type is never the same.
     */
    override fun isSameItem(other: AdapterItem): Boolean =
        other is StoreysRailwaySeatsItem && selectedStorey == other.selectedStorey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreysRailwaySeatsItem) return false

        if (segmentId != other.segmentId) return false
        if (selectedStorey != other.selectedStorey) return false

        return true
    }

    /**
     * The hash combines segmentId and selectedStorey, which are the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = segmentId.hashCode()
        result = 31 * result + selectedStorey.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreysRailwaySeatsAdapterItem(segmentId=$segmentId, selectedStorey=$selectedStorey)"
    }
}
