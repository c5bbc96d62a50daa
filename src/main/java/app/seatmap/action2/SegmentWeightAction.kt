/*
 * Seat action holding an integer value for one segment, with no range limits.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentWeightAction(
    val segmentId: SegmentId,
    val value: Int,
) : SeatAction
