/*
 * Carries a storey level for a segment; equal fields make equal actions.
 */
package app.seatmap.action

import app.carriage.StoreyLevel
import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

data class SelectCarStorey(val segmentId: SegmentId, val storey: StoreyLevel) : SeatAction
