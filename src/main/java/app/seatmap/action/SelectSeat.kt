/*
 * Seat action naming a seat by a plain string number within one segment.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class SelectSeat(
    val seatNumber: String,
    val segmentId: SegmentId
) : SeatAction
