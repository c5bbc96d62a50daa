/*
 * Seat action carrying a string limit for the given segment id.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SeatLimitChangedAction(
    val limit: String,
    val segmentId: SegmentId,
) : SeatAction
