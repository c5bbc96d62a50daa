/*
 * Seat action carrying an integer value for a segment, with no bounds enforced.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentNumberAction(
    val segmentId: SegmentId,
    val value: Int,
) : SeatAction
