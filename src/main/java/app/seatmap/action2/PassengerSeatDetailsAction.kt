/*
 * Seat action for one compartment of a carriage; the passenger gender may be null, while the
 * preselected gender uses a different Gender type and is required.
 */
package app.seatmap.action2

import app.carriage.CarriageId
import travel.Gender as PassengerGender
import ru.zenvinex.core.main.model.SegmentId

class PassengerSeatDetailsAction(
    val segmentId: SegmentId,
    val carriageId: CarriageId,
    val compartmentNumber: String,
    val passengerGender: PassengerGender?,
    val preselectedGender: app.compartment.Gender,
) : SeatAction
