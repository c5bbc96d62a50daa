/*
 * A list item for a segment's carriage picker that holds the carriage entries and an optional
 * differentArrivalTimeDescription text. Sameness and equality use different fields, as described
 * on each method.
 */
package app.railway.seats2

import ru.zenvinex.core.main.model.SegmentId
import text.UiText
import carriage.CarriageAdapterItem
import garvivia.GarviViaItem
import ui.adapter.delegate.AdapterItem

class CarriagePickerRailwaySeatsItem(
    val segmentId: SegmentId,
    val carriageItems: List<CarriageAdapterItem>,
    val differentArrivalTimeDescription: UiText?
) : GarviViaItem(segmentId, 400) {

    /**
     * Sameness looks only at the carriage list, compared element by element. An item whose segment
     * id or description changed but whose carriages match still counts as the same item.
     */
    override fun isSameItem(other: AdapterItem): Boolean =
        if (other is CarriagePickerRailwaySeatsItem) carriageItems == other.carriageItems else false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarriagePickerRailwaySeatsItem) return false

        if (segmentId != other.segmentId) return false
        if (carriageItems != other.carriageItems) return false
        if (differentArrivalTimeDescription != other.differentArrivalTimeDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = segmentId.hashCode()
        result = 31 * result + carriageItems.hashCode()
        // A null description adds 0 to the hash, so two items without one still hash alike.
        result = 31 * result + (differentArrivalTimeDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarriagePickerRailwaySeatsAdapterItem(segmentId=$segmentId, carriageItems=$carriageItems, differentArrivalTimeDescription=$differentArrivalTimeDescription)"
    }
}
