package app.seatselection5

import app.carriage.CarriageId
import app.compartment.Gender as CompartmentGender
import ru.zenvinex.core.main.model.SegmentId
import travel.Gender

/**
 * Выбранное купе.
 */
class CompartmentSelection(
    val segmentId: SegmentId,
    val carriageId: CarriageId,
    val compartmentNumber: String,
    val passengerGender: Gender?,
    val preselectedGender: CompartmentGender,
)
