package baggageitems

import cyrovia.BaggageOffer
import ru.zenvinex.core.main.model.PassengerIndex
import ui.adapter.delegate.AdapterItem

/**
 * One baggage choice of a passenger on a trip: an offer, or "no baggage" when baggageProduct is
 * null; itemId tells the choices of one list apart (a row of the passenger's list).
 */
data class BaggageItem(
    val itemId: Int,
    val passengerIndex: PassengerIndex,
    val baggageProduct: BaggageOffer?,
    val priceText: String,
    val isSelected: Boolean,
) : AdapterItem {

    override val id: AdapterItem.AdapterItemIndex
        get() = AdapterItem.AdapterItemIndex(passengerIndex.value, itemId)

    override fun isSameItem(other: AdapterItem): Boolean = other == this

    /** The offer, under the name the analytics read it by. */
    val baggageOffer: BaggageOffer?
        get() = baggageProduct
}
