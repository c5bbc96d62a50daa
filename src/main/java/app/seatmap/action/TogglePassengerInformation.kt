/*
 * Seat action showing or hiding the information of the indexed passenger in a segment.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class TogglePassengerInformation(
    val segmentId: SegmentId,
    val passengerIndex: Int,
    val isShowInformation: Boolean
) : SeatAction
