/*
 * Seat action carrying one integer value for a segment; no range is checked.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentCapacityAction(
    val segmentId: SegmentId,
    val value: Int,
) : SeatAction
