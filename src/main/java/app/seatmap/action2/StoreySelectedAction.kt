/*
 * Seat action pairing a storey level with a segment id.
 */
package app.seatmap.action2

import app.carriage.StoreyLevel
import ru.zenvinex.core.main.model.SegmentId

class StoreySelectedAction(
    val storey: StoreyLevel,
    val segmentId: SegmentId,
) : SeatAction
