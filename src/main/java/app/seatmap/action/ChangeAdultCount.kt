/*
 * Seat action pairing a segment id with a new adult count.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class ChangeAdultCount(
    val segmentId: SegmentId,
    val count: Int
) : SeatAction
