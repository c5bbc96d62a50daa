/*
 * Holds a selection of one ordinary place for one passenger. The available and selectable seats
 * are both just that place's number. The companion's create takes the discount default from the
 * place and the passenger index from the segment selection. It works out the compartment gender
 * from the compartment itself and from other ordinary selections already in it. Copies made by
 * withDiscount and withGender keep the place and passenger.
 */
package app.seatselection2

import app.compartment.Gender
import app.carriage.Carriage
import app.passenger.tariff.RefundStatus
import railway.RailwayPlace
import app.seats2.SeatNumber
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price

data class UsualPlaceSelection(
    override val place: RailwayPlace,
    override val nonRefundableDiscount: RefundStatus,
    override val compartmentGender: Gender?,
    val passengerIndex: PassengerIndex,
) : Selection(place) {

    override val availableSeats: Set<SeatNumber> = setOf(SeatNumber(place.number))

    override val selectableSeats: Set<SeatNumber> = availableSeats

    override fun withDiscount(nonRefundableDiscount: RefundStatus): Selection {
        return copy(nonRefundableDiscount = nonRefundableDiscount)
    }

    override fun seatNumberAt(passengerIndex: PassengerIndex): String? {
        // Unlike SingleSelection, an index other than this selection's passenger gives null.
        return if (passengerIndex == this.passengerIndex) place.number else null
    }

    /**
     * The seat string is ignored, so every seat number resolves to this selection's passenger.
     */
    override fun passengerIndexOf(seatNumber: String): PassengerIndex? {
        return rawPassengerIndex(seatNumber)
    }

    override fun priceFor(index: PassengerIndex): Price? {
        // The same price difference applies to whichever index is asked, when the discount is
        // available.
        val price = place.maxPrice - place.minPrice
        return if (nonRefundableDiscount.isAvailable) price else null
    }

    override fun withGender(gender: Gender?): Selection {
        return copy(compartmentGender = gender)
    }

    fun rawPassengerIndex(seatNumber: String): PassengerIndex {
        return passengerIndex
    }

    companion object UsualPlaceFactory {

        fun create(
            place: RailwayPlace,
            segment: PassengerSegment,
            segmentSelection: SegmentSelection,
        ): UsualPlaceSelection {
            return UsualPlaceSelection(
                place = place,
                nonRefundableDiscount = place.defaultNonRefundableDiscount,
                compartmentGender = resolveGender(
                    carriage = segment.getCarriage(place.carriageId),
                    addedPlace = place,
                    placeSelections = segmentSelection.tariffSelections.places.values,
                ),
                passengerIndex = segmentSelection.passengerIndex,
            )
        }

        // For a compartment open to any gender, the gender already chosen in that compartment wins.
        private fun resolveGender(
            carriage: Carriage,
            addedPlace: RailwayPlace,
            placeSelections: Collection<Selection>,
        ): Gender? {
            // If the carriage has no compartment with this number, the gender is null.
            val compartment = carriage.getCompartment(addedPlace.compartmentNumber.value) ?: return null
            // A compartment without a gender also yields a null gender.
            var gender = compartment.gender ?: return null
            // The sequence is lazy, so the other selections are only scanned in the ANY branch. It
            // keeps ordinary selections with a gender in the same carriage and compartment.
            val selectionsByCompartment = placeSelections
                .asSequence()
                .filterIsInstance<UsualPlaceSelection>()
                .filter { it.compartmentGender != null }
                .filter {
                    it.place.carriageId == addedPlace.carriageId &&
                            it.place.compartmentNumber == addedPlace.compartmentNumber
                }
            // Example: in an ANY compartment where an earlier selection holds FEMALE, the result
            // is FEMALE. With no such selection it is MIXED. Any gender other than ANY is returned
            // unchanged.
            if (gender == Gender.ANY) {
                val selectedGender = selectionsByCompartment
                    .firstOrNull()
                    ?.compartmentGender
                gender = selectedGender ?: Gender.MIXED
            }
            return gender
        }
    }
}
