/*
 * Pairs a segment id with a passenger index as a SeatAction payload.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class SegmentPassengerIndex(
    val segmentId: SegmentId,
    val passengerIndex: Int,
) : SeatAction
