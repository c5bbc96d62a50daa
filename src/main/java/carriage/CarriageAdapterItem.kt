/*
 * Adapter row for one carriage in a segment, whose id is the carriage number as an index in its
 * group. When two rows match in carriage, segment and seat count but differ only in selection, the
 * diff yields a payload with the new selection state instead of a full rebind.
 */
package carriage

import app.carriage.CarriageId
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterItem.AdapterItemIndex
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.AdapterPayload.NoPayload

data class CarriageAdapterItem(
    val carriageId: CarriageId,
    val segmentId: SegmentId,
    val totalSeatsNumber: Int,
    val isSelected: Boolean,
) : AdapterItem {

    override val id = AdapterItemIndex(indexInGroup = carriageId.number.value.toInt())

    // True when only the selection state differs between the two items
    private fun sameContent(current: CarriageAdapterItem, other: CarriageAdapterItem): Boolean =
        sequenceOf(
            current.carriageId == other.carriageId,
            current.segmentId == other.segmentId,
            current.totalSeatsNumber == other.totalSeatsNumber,
            current.isSelected != other.isSelected,
        ).none { hasChanged ->
            hasChanged == false
        }

    /**
     * Requires full data-class equality, including isSelected.
     */
    override fun isSameItem(other: AdapterItem): Boolean = other is CarriageAdapterItem && this == other

    override fun diffPayloads(other: AdapterItem): List<AdapterPayload> =
        if (other is CarriageAdapterItem) {
            // For example, the same carriage going from unselected to selected yields a payload
            // with true; any other difference yields NoPayload.
            if (sameContent(this, other)) {
                listOf(SelectedWagonChangedPayload(other.isSelected))
            } else {
                listOf(NoPayload)
            }
        } else {
            super.diffPayloads(other)
        }

}
