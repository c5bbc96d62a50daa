/*
 * Seat action carrying an attached flag for one segment id.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentAttachmentAction(
    val segmentId: SegmentId,
    val isAttached: Boolean,
) : SeatAction
