/*
 * Seat action whose single field identifies one segment by id.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentOpenedAction(
    val segmentId: SegmentId,
) : SeatAction
