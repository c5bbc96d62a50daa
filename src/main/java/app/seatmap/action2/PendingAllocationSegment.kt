/*
 * Seat action pairing a pending allocation type with its segment id.
 */
package app.seatmap.action2

import app.segment.PendingAllocationType
import ru.zenvinex.core.main.model.SegmentId

class PendingAllocationSegment(
    val pendingAllocationType: PendingAllocationType,
    val segmentId: SegmentId,
) : SeatAction
