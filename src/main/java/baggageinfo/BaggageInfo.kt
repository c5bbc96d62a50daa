package baggageinfo

import app.ancillary3.ProcessError
import app.ancillary4.AncBaggage

/**
 * The baggage card of the order screen: loading while a purchase is in progress, the cheapest
 * baggage still to buy, the bought baggage with a failed purchase, or the bought baggage with
 * nothing more to buy.
 */
sealed class BaggageInfo {

    object Loading : BaggageInfo()

    data class ReadyToBuy(val baggage: AncBaggage, val count: Int, val error: ProcessError?) : BaggageInfo()

    data class Purchased(val count: Int, val error: ProcessError?) : BaggageInfo()

    data class Unavailable(val count: Int) : BaggageInfo()
}
