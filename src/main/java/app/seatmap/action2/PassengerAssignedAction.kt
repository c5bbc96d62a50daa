/*
 * Seat action carrying a segment id and a passenger index, with no range check.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class PassengerAssignedAction(
    val segmentId: SegmentId,
    val passengerIndex: Int,
) : SeatAction
