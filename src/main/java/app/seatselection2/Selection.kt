/*
 * Sets out the shared contract for a chosen place. That contract covers its discount status,
 * compartment gender, seat sets, lookups between seats and passengers, and price. The class is
 * sealed, so its subclasses are limited to the ones declared with it. withDiscount and withGender
 * return changed copies rather than changing the instance.
 */
package app.seatselection2

import app.compartment.Gender
import app.passenger.tariff.RefundStatus
import railway.PlaceInfo
import app.seats2.SeatNumber
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price

sealed class Selection(open val place: PlaceInfo) {

    abstract val nonRefundableDiscount: RefundStatus

    abstract val compartmentGender: Gender?

    abstract val availableSeats: Set<SeatNumber>

    abstract val selectableSeats: Set<SeatNumber>

    abstract fun withDiscount(nonRefundableDiscount: RefundStatus): Selection

    abstract fun seatNumberAt(passengerIndex: PassengerIndex): String?

    abstract fun passengerIndexOf(seatNumber: String): PassengerIndex?

    abstract fun priceFor(index: PassengerIndex): Price?

    abstract fun withGender(gender: Gender?): Selection

    /**
     * Only a set gender other than MIXED is replaced. A null or MIXED gender returns this same
     * instance.
     */
    fun withMixedGender(): Selection {
        if (compartmentGender != null && compartmentGender != Gender.MIXED) {
            return withGender(Gender.MIXED)
        }
        return this
    }
}
