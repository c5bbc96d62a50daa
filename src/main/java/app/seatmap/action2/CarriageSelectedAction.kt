/*
 * Seat action carrying a carriage id together with its segment id.
 */
package app.seatmap.action2

import app.carriage.CarriageId
import ru.zenvinex.core.main.model.SegmentId

class CarriageSelectedAction(
    val carriageId: CarriageId,
    val segmentId: SegmentId,
) : SeatAction
