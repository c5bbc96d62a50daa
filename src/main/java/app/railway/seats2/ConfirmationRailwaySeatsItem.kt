/*
 * A list item for a segment that carries a price description, an optional condition text and
 * whether the save button is enabled.
 */
package app.railway.seats2

import ru.zenvinex.core.main.model.SegmentId
import text.UiText
import garvivia.GarviViaItem
import ui.adapter.delegate.AdapterItem

class ConfirmationRailwaySeatsItem(
    val segmentId: SegmentId,
    val priceDescriptionText: UiText,
    val conditionText: UiText?,
    val isSaveButtonEnabled: Boolean
) : GarviViaItem(segmentId, 1000) {

    /**
     * Sameness is full equality, so toggling isSaveButtonEnabled or changing any text gives a
     * different item, not an updated one.
     */
    override fun isSameItem(other: AdapterItem): Boolean = this == other

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationRailwaySeatsItem) return false

        if (segmentId != other.segmentId) return false
        if (priceDescriptionText != other.priceDescriptionText) return false
        if (conditionText != other.conditionText) return false
        if (isSaveButtonEnabled != other.isSaveButtonEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = segmentId.hashCode()
        result = 31 * result + priceDescriptionText.hashCode()
        // A null condition text hashes as 0, which keeps hashCode consistent with equals when both
        // items lack one.
        result = 31 * result + (conditionText?.hashCode() ?: 0)
        result = 31 * result + isSaveButtonEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfirmationRailwaySeatsAdapterItem(segmentId=$segmentId, priceDescriptionText=$priceDescriptionText, conditionText=$conditionText, isSaveButtonEnabled=$isSaveButtonEnabled)"
    }
}
