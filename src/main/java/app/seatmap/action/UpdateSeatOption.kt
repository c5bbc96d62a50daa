/*
 * Seat action setting a place allocation type for the segment given by id.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import allocation.PlaceAllocationType
import ru.zenvinex.core.main.model.SegmentId

class UpdateSeatOption(
    val id: SegmentId,
    val type: PlaceAllocationType
) : SeatAction
