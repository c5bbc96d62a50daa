/*
 * Seat action holding a string limit and the segment id it belongs to.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class ComfortLimitAction(
    val limit: String,
    val segmentId: SegmentId,
) : SeatAction
