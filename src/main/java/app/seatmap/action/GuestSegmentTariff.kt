/*
 * Carries the hosted tariff for one guest passenger index on one segment, as a SeatAction.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId
import app.passenger.tariff.HostedTariff

class GuestSegmentTariff(
    val segmentId: SegmentId,
    val guestPassengerIndex: Int,
    val guestTariff: HostedTariff,
) : SeatAction
