/*
 * Holds the display data for one passenger entry: its segment and index, names, tariff title and
 * description, the host passenger's name, and flags for card selection, host editing and the free
 * child tariff. equals compares every constructor value, and isSameItem simply reuses equals. A
 * change to any single field therefore makes the item count as a different item, not as the same
 * item with new content. hashCode mixes the same fields in the same order, so equal items always
 * hash alike.
 */
package passenger.adapter

import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem
import text.UiText

class PassengerStandardWithoutPlaceAdapterItem(
    override val id: AdapterItem.AdapterItemIndex,
    override val groupColorRes: Int,
    val segmentId: SegmentId,
    val passengerIndex: PassengerIndex,
    val nameAndLastName: String,
    val middleName: String?,
    val isCardSelected: Boolean,
    val tariffDescription: UiText,
    val tariffTitle: UiText,
    val hostPassengerName: String,
    val isHostSelectorEditable: Boolean,
    val isFreeChildTariffAllowed: Boolean
) : PassengerAdapterItem {

    /**
     * Because this delegates to equals, flipping only isCardSelected yields an item that is not
     * the same item as before.
     */
    override fun isSameItem(other: AdapterItem): Boolean = this == other

    /**
     * Checks reference identity, then type, then each field in declaration order, returning false
     * at the first mismatch. middleName may be null on either side, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerStandardWithoutPlaceAdapterItem) return false
        if (id != other.id) return false
        if (groupColorRes != other.groupColorRes) return false
        if (segmentId != other.segmentId) return false
        if (passengerIndex != other.passengerIndex) return false
        if (nameAndLastName != other.nameAndLastName) return false
        if (middleName != other.middleName) return false
        if (isCardSelected != other.isCardSelected) return false
        if (tariffDescription != other.tariffDescription) return false
        if (tariffTitle != other.tariffTitle) return false
        if (hostPassengerName != other.hostPassengerName) return false
        if (isHostSelectorEditable != other.isHostSelectorEditable) return false
        if (isFreeChildTariffAllowed != other.isFreeChildTariffAllowed) return false

        return true
    }

    /**
     * Folds each field into the result with multiplier 31, in the same order as equals. For
     * example, two fields hashing to 1 and 2 would give 31*1+2 = 33. Overflow wraps around without
     * error.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + groupColorRes.hashCode()
        result = 31 * result + segmentId.hashCode()
        result = 31 * result + passengerIndex.hashCode()
        result = 31 * result + nameAndLastName.hashCode()
        // A null middleName adds 0, so it mixes like a name whose hash is 0, while equals still
        // tells the two apart.
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + isCardSelected.hashCode()
        result = 31 * result + tariffDescription.hashCode()
        result = 31 * result + tariffTitle.hashCode()
        result = 31 * result + hostPassengerName.hashCode()
        result = 31 * result + isHostSelectorEditable.hashCode()
        result = 31 * result + isFreeChildTariffAllowed.hashCode()
        return result
    }

    /**
     * Prints every field, and the UiText values appear in whatever form their own toString gives.
     */
    override fun toString(): String {
        return "PassengerStandardWithoutPlaceAdapterItem(id=$id, " +
                "groupColorRes=$groupColorRes, " +
                "segmentId=$segmentId, " +
                "passengerIndex=$passengerIndex, " +
                "nameAndLastName=$nameAndLastName, " +
                "middleName=$middleName, " +
                "isCardSelected=$isCardSelected, " +
                "tariffDescription=$tariffDescription, " +
                "tariffTitle=$tariffTitle, " +
                "hostPassengerName=$hostPassengerName, " +
                "isHostSelectorEditable=$isHostSelectorEditable, " +
                "isFreeChildTariffAllowed=$isFreeChildTariffAllowed)"
    }
}
