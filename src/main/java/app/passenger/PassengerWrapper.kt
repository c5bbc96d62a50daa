package app.passenger

import app.journey.Passenger2
import app.journey.SeatChoice
import passengers.Passenger as PassengerItem

/** The seat picker's tab entry for [pass] with its [pick]. */
internal fun PassengerItem(pass: Passenger2, pick: SeatChoice): PassengerItem = PassengerWrapper(pass, pick)

private data class PassengerWrapper(
    private val pass: Passenger2,
    private val pick: SeatChoice
) : PassengerItem {
    override val index get() = pass.index
    /**
     * Order is last name, name.
     */
    override val name get() = sequenceOf(pass.lastName, pass.name).joinToString(" ")
    /**
     * Computed once at construction; a later change to pick is not reflected.
     */
    override val status: PassengerItem.SeatStatus = when(pick) {
        SeatChoice.Empty, SeatChoice.Skipped -> PassengerItem.SeatStatus.NoSeat
        is SeatChoice.SeatAssignment -> PassengerItem.SeatStatus.Assigned(
            pick.seat.number, pick.seat.price
        )
    }
    /**
     * Only Linked passengers get a next entry, and it always uses Empty, so it never inherits this
     * passenger's pick.
     */
    override val seatType: PassengerItem? = (pass as? Passenger2.Linked)?.linkedPassenger?.let { PassengerWrapper(it, SeatChoice.Empty) }
}
