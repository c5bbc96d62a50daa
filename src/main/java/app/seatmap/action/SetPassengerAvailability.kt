/*
 * Seat action setting whether the indexed passenger in a segment is available.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class SetPassengerAvailability(
    val segmentId: SegmentId,
    val passengerIndex: Int,
    val isAvailable: Boolean
) : SeatAction
