package app.passenger

import app.journey.Passenger2
import app.journey.SeatChoice
import vs.PassengerEntry
import vs.PassengerItem

private data class PassengerWrapper(
    private val pass: Passenger2,
    private val pick: SeatChoice
) : PassengerItem {
    override val index get() = pass.index
    /**
     * Order is last name, name, middle name; null parts are dropped, so they leave no extra
     * spaces.
     */
    override val fullName get() = sequenceOf(pass.lastName, pass.name, pass.middleName).filterNotNull().joinToString(" ")
    /**
     * Computed once at construction; a later change to pick is not reflected.
     */
    private val type: PassengerItem.PickType = when(pick) {
        SeatChoice.Auto -> PassengerItem.PickType.Auto
        SeatChoice.Skip -> PassengerItem.PickType.Skip
        is SeatChoice.SeatAssignment -> PassengerItem.PickType.Assigned(
            pick.seat.number, pick.seat.row
        )
    }
    /**
     * Only Linked passengers get a next entry, and it always uses Auto, so it never inherits this
     * passenger's pick.
     */
    private val next: PassengerEntry? = (pass as? Passenger2.Linked)?.linkedPassenger?.let { PassengerWrapper(it, SeatChoice.Auto) }
    override fun getPickType() = type
    override fun getNext() = next
}
