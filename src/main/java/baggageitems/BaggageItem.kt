package baggageitems

import cyrovia.BaggageOffer
import ru.zenvinex.core.main.model.PassengerIndex

/**
 * One baggage choice of a passenger on a trip: an offer, or "no baggage" when baggageProduct is
 * null; itemId tells the choices of one list apart.
 */
data class BaggageItem(
    val itemId: Int,
    val passengerIndex: PassengerIndex,
    val baggageProduct: BaggageOffer?,
    val priceText: String,
    val isSelected: Boolean,
) {
    /** The offer, under the name the analytics read it by. */
    val baggageOffer: BaggageOffer?
        get() = baggageProduct
}
