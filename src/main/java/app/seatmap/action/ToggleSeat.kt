/*
 * Value-compared seat action that toggles one seat, given as a SeatNumber, in a segment.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import app.seats2.SeatNumber
import ru.zenvinex.core.main.model.SegmentId

data class ToggleSeat(
    val segmentId: SegmentId,
    val seatNumber: SeatNumber
) : SeatAction
