/*
 * Seat action carrying a visibility flag for one segment id.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentVisibilityAction(
    val segmentId: SegmentId,
    val isVisible: Boolean,
) : SeatAction
