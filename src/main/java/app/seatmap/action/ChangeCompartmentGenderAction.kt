/*
 * Value-compared seat action that sets the gender of one compartment, found by segment, carriage
 * and compartment number.
 */
package app.seatmap.action

import app.carriage.CarriageId
import app.compartment.CompartmentNumber
import app.compartment.Gender
import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

data class ChangeCompartmentGenderAction(
    val segmentId: SegmentId,
    val carriageId: CarriageId,
    val compartmentNumber: CompartmentNumber,
    val gender: Gender
) : SeatAction
