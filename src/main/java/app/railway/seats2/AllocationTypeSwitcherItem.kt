/*
 * A list item for one segment that holds the allocation type not currently selected, and it passes
 * the segment id and 600 to GarviViaItem.
 */
package app.railway.seats2

import ru.zenvinex.core.main.model.SegmentId
import app.segment.PendingAllocationType
import garvivia.GarviViaItem
import ui.adapter.delegate.AdapterItem

class AllocationTypeSwitcherItem(
    val segmentId: SegmentId,
    val notSelectedAllocationType: PendingAllocationType
) : GarviViaItem(segmentId, 600) {

    /**
     * Identity for diffing is full equality, so a change in either the segment or the allocation
     * type makes this a different item rather than an updated one.
     */
    override fun isSameItem(other: AdapterItem): Boolean = this == other

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllocationTypeSwitcherItem) return false

        if (segmentId != other.segmentId) return false
        if (notSelectedAllocationType != other.notSelectedAllocationType) return false

        return true
    }

    /**
     * The hash combines the same two fields that equals compares, so equal items always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = segmentId.hashCode()
        result = 31 * result + notSelectedAllocationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllocationTypeSwitcherAdapterItem(segmentId=$segmentId, notSelectedAllocationType=$notSelectedAllocationType)"
    }
}
