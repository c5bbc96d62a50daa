/*
 * Seat action marking whether a discounted tariff is selected for one compartment, found by
 * segment, carriage and compartment number.
 */
package app.seatmap.action

import app.carriage.CarriageId
import app.compartment.CompartmentNumber
import app.passenger.tariff.DiscountedTariff
import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class SelectCompartmentTariff(
    val isSelected: Boolean,
    val segmentId: SegmentId,
    val carriageId: CarriageId,
    val compartmentNumber: CompartmentNumber,
    val tariff: DiscountedTariff
) : SeatAction
