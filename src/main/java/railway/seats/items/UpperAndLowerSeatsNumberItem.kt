/*
 * Adapter item holding upper and lower seat counts for one segment, passed indexInGroup 800. It is
 * the same item only when segmentId and both counts are equal.
 */
package railway.seats.items

import garvivia.GarviViaItem
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class UpperAndLowerSeatsNumberItem(
    private val segmentId: SegmentId,
    val upperSeats: Int,
    val lowerSeats: Int
) : GarviViaItem(
    segmentId = segmentId,
    indexInGroup = 800
) {

    override fun isSameItem(other: AdapterItem): Boolean = if (other is UpperAndLowerSeatsNumberItem) {
        this == other
    } else {
        false
    }
}
