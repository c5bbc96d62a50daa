/*
 * Adapter item for one segment's bedding state, passed indexInGroup 860. Data-class equality makes
 * it the same item only when both state and segmentId match.
 */
package railway.seats.items

import garvivia.BeddingState
import garvivia.GarviViaItem
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class BeddingForByDemandGarviViaItem(
    val state: BeddingState,
    val segmentId: SegmentId,
) : GarviViaItem(
    segmentId = segmentId,
    indexInGroup = 860
) {

    override fun isSameItem(other: AdapterItem): Boolean = this == other as? BeddingForByDemandGarviViaItem
}
