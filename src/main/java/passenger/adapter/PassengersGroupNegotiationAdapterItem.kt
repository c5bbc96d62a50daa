/*
 * Holds the display data for a passenger group entry tied to a MultiSeatMode: the carriage and
 * compartment texts, the compartment number, the segment and whether an info button shows.
 * isSameItem reuses equals, and equals and hashCode cover all eight constructor values.
 */
package passenger.adapter

import app.compartment.CompartmentNumber
import app.compartment.MultiSeatMode
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem
import text.UiText

class PassengersGroupNegotiationAdapterItem(
    override val id: AdapterItem.AdapterItemIndex,
    override val groupColorRes: Int,
    private val segmentId: SegmentId,
    val carriageDescription: UiText,
    val compartmentDescription: UiText,
    private val compartmentNumber: CompartmentNumber,
    val negotiationType: MultiSeatMode,
    val isInfoButtonVisible: Boolean
) : PassengerAdapterItem {

    /**
     * The item is the same only when every field, the private ones included, matches.
     */
    override fun isSameItem(other: AdapterItem): Boolean = this == other

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengersGroupNegotiationAdapterItem) return false
        if (id != other.id) return false
        if (groupColorRes != other.groupColorRes) return false
        if (segmentId != other.segmentId) return false
        if (carriageDescription != other.carriageDescription) return false
        if (compartmentDescription != other.compartmentDescription) return false
        if (compartmentNumber != other.compartmentNumber) return false
        if (negotiationType != other.negotiationType) return false
        if (isInfoButtonVisible != other.isInfoButtonVisible) return false

        return true
    }

    /**
     * Mixes the same eight fields as equals in the same order with multiplier 31, so equal items
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + groupColorRes.hashCode()
        result = 31 * result + segmentId.hashCode()
        result = 31 * result + carriageDescription.hashCode()
        result = 31 * result + compartmentDescription.hashCode()
        result = 31 * result + compartmentNumber.hashCode()
        result = 31 * result + negotiationType.hashCode()
        result = 31 * result + isInfoButtonVisible.hashCode()
        return result
    }

    /**
     * Also prints the private segmentId and compartmentNumber, which are otherwise hidden.
     */
    override fun toString(): String {
        return "PassengersGroupNegotiationAdapterItem(id=$id, " +
                "groupColorRes=$groupColorRes, " +
                "segmentId=$segmentId, " +
                "carriageDescription=$carriageDescription, " +
                "compartmentDescription=$compartmentDescription, " +
                "compartmentNumber=$compartmentNumber, " +
                "negotiationType=$negotiationType, " +
                "isInfoButtonVisible=$isInfoButtonVisible)"
    }
}
