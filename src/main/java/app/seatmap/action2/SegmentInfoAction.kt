/*
 * Seat action whose only field is the id of one segment.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentInfoAction(
    val segmentId: SegmentId,
) : SeatAction
