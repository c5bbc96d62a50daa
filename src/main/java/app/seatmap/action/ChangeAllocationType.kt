/*
 * Value-compared seat action carrying a segment id and its pending allocation type.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import app.segment.PendingAllocationType
import ru.zenvinex.core.main.model.SegmentId

data class ChangeAllocationType(
    val segmentId: SegmentId,
    val pendingAllocationType: PendingAllocationType
) : SeatAction
