/*
 * Carries only an id and a groupColorRes. Two items are equal, and also the same item, when both
 * values match, and hashCode combines id and then groupColorRes with multiplier 31.
 */
package passenger.adapter

import ui.adapter.delegate.AdapterItem

class PassengersStandardGroupNotPlacedAdapterItem(
    override val id: AdapterItem.AdapterItemIndex,
    override val groupColorRes: Int
) : PassengerAdapterItem {

    override fun isSameItem(other: AdapterItem): Boolean = this == other

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengersStandardGroupNotPlacedAdapterItem) return false
        if (id != other.id) return false
        if (groupColorRes != other.groupColorRes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // For example, an id whose hash is 5 with groupColorRes 7 gives 31*5+7 = 162.
        result = 31 * result + groupColorRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "PassengersStandardGroupNotPlacedAdapterItem(id=$id, " +
                "groupColorRes=$groupColorRes)"
    }
}
