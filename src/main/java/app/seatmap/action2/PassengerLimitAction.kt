/*
 * Seat action pairing a string limit with one segment id.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class PassengerLimitAction(
    val limit: String,
    val segmentId: SegmentId,
) : SeatAction
