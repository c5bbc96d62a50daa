/*
 * Builds a selection in which one chosen seat of a negotiation place also hands the place's
 * remaining seats to passengers who have no seat yet. The companion's create fills the
 * passenger-to-seat map. The class answers lookups in both directions from that map and a reverse
 * map built once at construction. Only the lowest-indexed passenger in the map is priced.
 * withDiscount and withGender copy the selection and keep the map unchanged.
 */
package app.seatselection2

import app.compartment.Gender
import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.RefundStatus
import railway.RailwayNegotiationPlace
import app.seats2.SeatNumber
import app.segment.SegmentSelection
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price

data class NegotiationSelection(
    override val place: RailwayNegotiationPlace,
    override val nonRefundableDiscount: RefundStatus,
    override val compartmentGender: Gender?,
    val reservedSeats: Map<PassengerIndex, SeatNumber>,
) : Selection(place) {

    /**
     * Every seat of the place counts as available, while selectableSeats below holds only the
     * seats handed out in reservedSeats.
     */
    override val availableSeats: Set<SeatNumber> = place.seats.toSet()

    override val selectableSeats: Set<SeatNumber> = reservedSeats.values.toSet()

    override fun withDiscount(nonRefundableDiscount: RefundStatus): Selection {
        return copy(nonRefundableDiscount = nonRefundableDiscount)
    }

    override fun seatNumberAt(passengerIndex: PassengerIndex): String? {
        return reservedSeats[passengerIndex]?.value
    }

    /**
     * The reverse of reservedSeats, so passengerIndexOf can wrap the string in SeatNumber and look
     * it up directly.
     */
    private val passengerBySeat = reservedSeats.entries.associate { (passenger, seat) -> seat to passenger }

    override fun passengerIndexOf(seatNumber: String): PassengerIndex? {
        return passengerBySeat[SeatNumber(seatNumber)]
    }

    // Only the passenger with the lowest index gets the price difference.
    override fun priceFor(index: PassengerIndex): Price? {
        val price = place.maxPrice - place.minPrice
        // firstKey throws NoSuchElementException on an empty map. create always puts the choosing
        // passenger, so its maps have at least one key. Example: with keys 0 and 2 and the
        // discount available, priceFor(0) returns maxPrice minus minPrice and priceFor(2) returns
        // null.
        return if (nonRefundableDiscount.isAvailable && reservedSeats.toSortedMap().firstKey() == index) {
            price
        } else {
            null
        }
    }

    override fun withGender(gender: Gender?): Selection {
        return copy(compartmentGender = gender)
    }

    companion object NegotiationFactory {

        fun create(
            selectedSeatNumber: String,
            place: RailwayNegotiationPlace,
            selection: SegmentSelection,
            passengers: List<RailwayPassenger>,
        ): NegotiationSelection {
            // The chosen seat is removed so that it cannot be handed to a second passenger.
            val seats = place.seats.filterNot { it == SeatNumber(selectedSeatNumber) }
            // Passengers who already have a place in the segment's tariff selections, and the
            // choosing passenger, are skipped.
            val unselectedPassengers = passengers.filter {
                it.index !in selection.tariffSelections.places.keys && it.index != selection.passengerIndex
            }
            // Remaining seats go to passengers that have no seat yet, in order.
            val selectedPassengers = unselectedPassengers.take(seats.size)
            // Example: seats 1, 2, 3 and chosen "2" leave seats 1 and 3. Unseated passengers 1, 2
            // and 3 are cut to the first two. The map becomes choosing passenger to 2, passenger 1
            // to 1 and passenger 2 to 3, and passenger 3 gets nothing.
            val reservedSeats = buildMap<PassengerIndex, SeatNumber> {
                put(selection.passengerIndex, SeatNumber(selectedSeatNumber))
                selectedPassengers.forEachIndexed { idx, nonPickedPassenger ->
                    put(nonPickedPassenger.index, seats[idx])
                }
            }
            // A new negotiation selection starts with the place's default discount and no
            // compartment gender.
            return NegotiationSelection(
                place = place,
                nonRefundableDiscount = place.defaultNonRefundableDiscount,
                compartmentGender = null,
                reservedSeats = reservedSeats
            )
        }
    }
}
