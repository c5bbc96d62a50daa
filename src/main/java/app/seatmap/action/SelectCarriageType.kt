/*
 * Value-compared seat action that chooses a carriage type for one segment.
 */
package app.seatmap.action

import app.carriage.CarriageType
import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

data class SelectCarriageType(
    val segmentId: SegmentId,
    val carriageType: CarriageType
) : SeatAction
