/*
 * Seat action pairing a passenger index with a segment id.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class PassengerPickedAction(
    val segmentId: SegmentId,
    val passengerIndex: Int,
) : SeatAction
