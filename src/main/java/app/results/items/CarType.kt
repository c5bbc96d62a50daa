package app.results.items

import app.search.model.Subvariant
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import text.UiText
import ui.adapter.delegate.AdapterItem

/**
 * One carriage type offered on a train segment: its label, free seats and price, and whether it
 * is the one chosen for that segment. The carriage row's holder reads the label as titleRes, the
 * free seats as subtitle, the price as value, and names the segment and the type code and name.
 */
data class CarType(
    val trainIndex: Int,
    val title: Int,
    val segmentIndex: ItinerarySegmentIndex,
    val subvariantType: Subvariant.SubvariantType,
    val availableTickets: UiText?,
    val price: UiText,
    val isSelected: Boolean,
) : AdapterItem {

    val titleRes: Int get() = title
    val subtitle: UiText? get() = availableTickets
    val value: UiText get() = price
    val code: ItinerarySegmentIndex get() = segmentIndex
    val name: Subvariant.SubvariantType get() = subvariantType

    /**
     * The segment is the group and the place in the price-sorted row the index in it.
     */
    override val id: AdapterItem.AdapterItemIndex
        get() = AdapterItem.AdapterItemIndex(segmentIndex.value, trainIndex)

    override fun isSameItem(other: AdapterItem): Boolean =
        other is CarType && other.segmentIndex == segmentIndex && other.subvariantType == subvariantType
}
