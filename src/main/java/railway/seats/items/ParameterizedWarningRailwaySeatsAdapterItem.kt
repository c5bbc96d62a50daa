/*
 * Adapter item holding an isAllowed flag for one segment, passed indexInGroup 801. It is the same
 * item only when segmentId and isAllowed both match.
 */
package railway.seats.items

import garvivia.GarviViaItem
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class ParameterizedWarningRailwaySeatsAdapterItem(
    private val segmentId: SegmentId,
    val isAllowed: Boolean
) : GarviViaItem(
    segmentId = segmentId,
    indexInGroup = 801
) {

    override fun isSameItem(other: AdapterItem): Boolean =
        this == other as? ParameterizedWarningRailwaySeatsAdapterItem
}
