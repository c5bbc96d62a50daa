package baggageitems

import cyrovia.BaggageOffer
import ru.zenvinex.core.main.model.PassengerIndex

/**
 * A passenger's baggage choice on a trip: the offer picked, or null while none is.
 */
data class BaggageItem(
    val passengerIndex: PassengerIndex,
    val baggageOffer: BaggageOffer?,
)
