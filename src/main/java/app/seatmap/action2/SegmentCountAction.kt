/*
 * Seat action carrying an integer value for one segment id, without validation.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentCountAction(
    val segmentId: SegmentId,
    val value: Int,
) : SeatAction
