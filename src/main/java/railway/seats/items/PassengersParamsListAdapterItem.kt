/*
 * Adapter item wrapping a list of nested adapter items for one segment, passed indexInGroup 810.
 */
package railway.seats.items

import garvivia.GarviViaItem
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class PassengersParamsListAdapterItem(
    private val segmentId: SegmentId,
    val items: List<AdapterItem>
) : GarviViaItem(
    segmentId = segmentId,
    indexInGroup = 810
) {

    /**
     * Only the nested lists are compared, so two instances for different segments with equal items
     * count as the same item.
     */
    override fun isSameItem(other: AdapterItem): Boolean =
        if (other is PassengersParamsListAdapterItem) items == other.items else false
}
