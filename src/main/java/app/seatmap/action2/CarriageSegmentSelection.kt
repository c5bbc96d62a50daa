/*
 * Seat action bundling a segment, a carriage, a passenger index and an attachment flag, with no
 * checks between them.
 */
package app.seatmap.action2

import app.carriage.CarriageId
import ru.zenvinex.core.main.model.SegmentId

class CarriageSegmentSelection(
    val segmentId: SegmentId,
    val carriageId: CarriageId,
    val passengerIndex: Int,
    val isAttached: Boolean,
) : SeatAction
