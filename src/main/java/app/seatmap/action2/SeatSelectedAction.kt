/*
 * Seat action naming a seat by string number within a segment.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SeatSelectedAction(
    val seatNumber: String,
    val segmentId: SegmentId,
) : SeatAction
