/*
 * Seat action carrying only the id of one segment.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentSelectedAction(
    val segmentId: SegmentId,
) : SeatAction
