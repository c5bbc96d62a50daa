/*
 * Seat action pairing a segment id with an integer value, unchecked for range.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentRangeAction(
    val segmentId: SegmentId,
    val value: Int,
) : SeatAction
