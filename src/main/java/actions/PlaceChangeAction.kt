package actions

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId

/**
 * The passenger's "change" label under the place number was tapped: the passenger of the segment asks to change place.
 */
class PlaceChangeAction(
    val segmentId: SegmentId,
    val passengerIndex: PassengerIndex,
) : SeatAction
