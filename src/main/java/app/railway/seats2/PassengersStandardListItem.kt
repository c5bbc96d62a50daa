/*
 * A list item holding the passenger entries for one segment.
 */
package app.railway.seats2

import ru.zenvinex.core.main.model.SegmentId
import passenger.adapter.PassengerAdapterItem
import garvivia.GarviViaItem
import ui.adapter.delegate.AdapterItem

class PassengersStandardListItem(
    val segmentId: SegmentId,
    val passengersItems: List<PassengerAdapterItem>
) : GarviViaItem(segmentId, 730) {

    /**
     * Sameness compares only the passenger lists, element by element through List equality, so the
     * segment id is ignored and any other item type is never the same.
     */
    override fun isSameItem(other: AdapterItem): Boolean =
        if (other is PassengersStandardListItem) passengersItems == other.passengersItems else false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengersStandardListItem) return false

        if (segmentId != other.segmentId) return false
        if (passengersItems != other.passengersItems) return false

        return true
    }

    /**
     * The hash covers segmentId and the list, which are the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = segmentId.hashCode()
        result = 31 * result + passengersItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "PassengersStandardListAdapterItem(segmentId=$segmentId, passengersItems=$passengersItems)"
    }
}
