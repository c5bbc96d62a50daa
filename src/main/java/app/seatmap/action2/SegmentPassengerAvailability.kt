/*
 * Seat action marking one passenger index as available or not within a segment.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentPassengerAvailability(
    val segmentId: SegmentId,
    val passengerIndex: Int,
    val isAvailable: Boolean,
) : SeatAction
