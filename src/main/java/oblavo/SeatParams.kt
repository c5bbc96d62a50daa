package oblavo

import ancillary2.OnlineRegistrationAncillary.SeatPosition
import layout.size.SizeMode
import ru.zenvinex.core.main.model.Price

/**
 * One additional service of an order as the order screen lists it (built by OblavoItemsMapper):
 * its state and, where it has one, its price and the number of passengers it covers.
 */
sealed class SeatParams {

    abstract val status: SeatState

    /** The state of the item; the same as [status]. */
    val state: SeatState
        get() = status

    /** The hotel search offer: [isAggregator] when the destination's hotels come from the aggregator. */
    data class HotelAggregatorFlag(val isAggregator: Boolean) : SeatParams() {
        override val status: SeatState get() = SeatState.UNDEFINED
    }

    /**
     * The item with the registration offer's option row (DpGalveRoView): the price for
     * [passengersCount] passengers, the price shown alone when there is no count, and the seat
     * position once one is taken; [PreservedItem] is the one the order's items hold.
     */
    sealed class GalveRo(
        val passengersCount: Int? = null,
        val seatPosition: SeatPosition? = null,
    ) : SeatParams() {
        abstract val price: Price?

        val fallbackPrice: Price? get() = price
    }

    /** The baggage taken with the order. */
    data class PreservedItem(override val status: SeatState, override val price: Price) : GalveRo()

    /** The fare (tariff) level taken with the order. */
    data class BaggageLevel(override val status: SeatState, val level: SizeMode, val price: Price) : SeatParams()

    /** The fare upgrade taken with the order. */
    data class Exchange(override val status: SeatState, val price: Price) : SeatParams()

    /** The meals taken with the order: [count] meals for [price]. */
    data class SeatSummaryParams(override val status: SeatState, val count: Int, val price: Price) : SeatParams()

    /** The VIP status taken with the order. */
    data class VipStatus(override val status: SeatState) : SeatParams()

    /** The refund guarantee, for [count] passengers. */
    data class Refund(override val status: SeatState, val count: Int, val price: Price) : SeatParams()

    /** The ticket guarantee, for [count] passengers. */
    data class Guarantee(override val status: SeatState, val count: Int, val price: Price) : SeatParams()

    /** The additional service of the booking, for [count] passengers. */
    data class AdditionalService(override val status: SeatState, val count: Int, val price: Price) : SeatParams()

    /** A service priced per passenger (insurance, seats): [price] each for [count] passengers. */
    data class CountedPrice(override val status: SeatState, val count: Int, val price: Price) : SeatParams()
}
