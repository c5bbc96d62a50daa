package passengeritems

import baggageitems.BaggageItem
import cyrovia.BaggageOffer
import ru.zenvinex.core.main.model.PassengerIndex
import ui.adapter.delegate.AdapterItem

/**
 * One passenger's row on the baggage selector: either the bags already reserved, or the baggage
 * choices still open. A row of the selector's list, one per passenger.
 */
sealed class PassengerItem : AdapterItem {
    abstract val passengerIndex: PassengerIndex
    abstract val name: String

    override val id: AdapterItem.AdapterItemIndex
        get() = AdapterItem.AdapterItemIndex(indexInGroup = passengerIndex.value)

    override fun isSameItem(other: AdapterItem): Boolean = other == this

    data class ReservedPassengerItem(
        override val passengerIndex: PassengerIndex,
        override val name: String,
        val bags: Collection<BaggageOffer.Bag>,
    ) : PassengerItem()

    data class SelectablePassengerItem(
        override val passengerIndex: PassengerIndex,
        override val name: String,
        val baggageItems: List<BaggageItem>,
    ) : PassengerItem()
}
