/*
 * Seat action carrying an enabled flag for one segment id.
 */
package app.seatmap.action2

import ru.zenvinex.core.main.model.SegmentId

class SegmentEnabledAction(
    val segmentId: SegmentId,
    val isEnabled: Boolean,
) : SeatAction
