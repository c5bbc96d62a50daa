/*
 * Seat action attaching the indexed passenger to a carriage within a segment, or detaching them
 * from it.
 */
package app.seatmap.action

import app.carriage.CarriageId
import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class SetPassengerCarriage(
    val segmentId: SegmentId,
    val carriageId: CarriageId,
    val passengerIndex: Int,
    val isAttached: Boolean
) : SeatAction
