/*
 * Seat action that carries a segment id and a child index.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentIndex2(
    val segmentId: SegmentId,
    val childIndex: Int
) : SeatAction
