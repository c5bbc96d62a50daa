/*
 * Seat action choosing a compartment type for the segment given by id.
 */
package app.seatmap.action

import allocation.CompartmentType
import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class SelectServiceType(
    val id: SegmentId,
    val type: CompartmentType
) : SeatAction
