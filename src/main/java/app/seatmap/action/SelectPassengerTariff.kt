/*
 * Carries a passenger tariff for one passenger index on the segment given by id.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId
import app.passenger.tariff.PassengerTariff

class SelectPassengerTariff(
    val id: SegmentId,
    val passengerIndex: Int,
    val tariff: PassengerTariff,
) : SeatAction
