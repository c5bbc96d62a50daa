/*
 * Seat action carrying an updated string value for one segment.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class UpdateSegmentValue(
    val segmentId: SegmentId,
    val value: String
) : SeatAction
