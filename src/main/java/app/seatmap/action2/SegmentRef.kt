/*
 * Seat action that names only a segment id and has no child index.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentRef(
    val segmentId: SegmentId
) : SeatAction
