/*
 * Seat action holding a segment id and a passenger index.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class PassengerRemovedAction(
    val segmentId: SegmentId,
    val passengerIndex: Int,
) : SeatAction
