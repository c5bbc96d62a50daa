/*
 * Seat action carrying a string value to set for one segment.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class SetSegmentValue(
    val segmentId: SegmentId,
    val value: String
) : SeatAction
