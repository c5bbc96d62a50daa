/*
 * Seat action for a compartment seat, carrying a selected flag, a segment, a carriage, the
 * compartment number as a string and a discounted tariff.
 */
package app.seatmap.action2

import app.carriage.CarriageId
import app.passenger.tariff.DiscountedTariff
import ru.zenvinex.core.main.model.SegmentId

class SeatDetailsAction(
    val isSelected: Boolean,
    val segmentId: SegmentId,
    val carriageId: CarriageId,
    val compartmentNumber: String,
    val tariff: DiscountedTariff,
) : SeatAction
