/*
 * Carries a carriage id for a segment; equal fields make equal actions.
 */
package app.seatmap.action

import app.carriage.CarriageId
import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

data class SelectCarriage(
    val segmentId: SegmentId,
    val carriageId: CarriageId,
) : SeatAction
