/*
 * Seat action pairing an integer value with a segment id; negative values are accepted.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentIndexAction(
    val segmentId: SegmentId,
    val value: Int,
) : SeatAction
