/*
 * Seat action naming a seat by its string number within one segment.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SeatDeselectedAction(
    val seatNumber: String,
    val segmentId: SegmentId,
) : SeatAction
