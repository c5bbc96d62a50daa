/*
 * Seat action marking a whole segment as attached or detached.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class SetSegmentAttached(
    val segmentId: SegmentId,
    val isAttached: Boolean
) : SeatAction
