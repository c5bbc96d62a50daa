package passengeritems

import baggageitems.BaggageItem
import cyrovia.BaggageOffer
import ru.zenvinex.core.main.model.PassengerIndex

/**
 * One passenger's row on the baggage selector: either the bags already reserved, or the baggage
 * choices still open.
 */
sealed class PassengerItem {
    abstract val passengerIndex: PassengerIndex
    abstract val name: String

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
