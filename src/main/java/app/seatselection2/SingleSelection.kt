/*
 * Holds a selection for one passenger on one place. It is priced from explicit maximum and minimum
 * selection prices rather than the place's own. The available seats come from a set supplied by
 * the caller. The only selectable seat is the place's number. Both lookups ignore their argument
 * and answer with this selection's place number or passenger index.
 */
package app.seatselection2

import app.compartment.Gender
import app.passenger.tariff.RefundStatus
import railway.RailwayPlace
import app.seats2.SeatNumber
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price

data class SingleSelection(
    override val place: RailwayPlace,
    val allPossibleSeatNumbers: Set<SeatNumber>,
    override val nonRefundableDiscount: RefundStatus,
    override val compartmentGender: Gender?,
    val passengerIndex: PassengerIndex,
    val maxSelectionPrice: Price,
    val minSelectionPrice: Price,
) : Selection(place) {

    /**
     * A getter that returns allPossibleSeatNumbers itself, unlike the other selections, which
     * derive their available seats from the place.
     */
    override val availableSeats: Set<SeatNumber>
        get() = allPossibleSeatNumbers

    override val selectableSeats: Set<SeatNumber> = setOf(SeatNumber(place.number))

    override fun withDiscount(nonRefundableDiscount: RefundStatus): Selection {
        return copy(nonRefundableDiscount = nonRefundableDiscount)
    }

    /**
     * Any passenger index yields the place number, because placeSeatNumber never reads its
     * argument.
     */
    override fun seatNumberAt(passengerIndex: PassengerIndex): String? {
        return placeSeatNumber(passengerIndex)
    }

    /**
     * Any seat string, even one not in availableSeats, maps to the single passengerIndex.
     */
    override fun passengerIndexOf(seatNumber: String): PassengerIndex? {
        return rawPassengerIndex(seatNumber)
    }

    override fun priceFor(index: PassengerIndex): Price? {
        // The price is the same for every index and is nonnull whenever the discount is available.
        val price = maxSelectionPrice - minSelectionPrice
        return if (nonRefundableDiscount.isAvailable) price else null
    }

    override fun withGender(gender: Gender?): Selection {
        return copy(compartmentGender = gender)
    }

    fun placeSeatNumber(passengerIndex: PassengerIndex): String {
        return place.number
    }

    fun rawPassengerIndex(seatNumber: String): PassengerIndex {
        return passengerIndex
    }
}
