/*
 * Seat action carrying a string limit for one segment id; no check is made on the limit's content.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class BaggageLimitAction(
    val limit: String,
    val segmentId: SegmentId,
) : SeatAction
