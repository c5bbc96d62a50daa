/*
 * Builds and adjusts a segment's carriage selection: a fresh manual selection for one passenger, a
 * storey valid for a target carriage, and a copy moved to another carriage.
 */
package app.railway.epics

import app.carriage.Carriage
import app.carriage.CarriageId
import app.carriage.CarriageType
import app.carriage.StoreyLevel
import app.booking.store.SeatAllocator
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import app.passenger.tariff.ManualTariffSelections
import app.segment.ParameterizedSegmentSelection
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import app.segment.SegmentSelection2

/**
 * Keeps the segment id, carriage, storey and type of the current selection but starts with empty
 * manual tariffs and no bedding; the result is a SegmentSelection whatever the input's kind.
 */
fun createInitialSelection(
    currentSegmentSelection: SegmentSelection2,
    currentPassengerIndex: Int
): SegmentSelection {
    val initialTariffSelections = ManualTariffSelections()
    return SegmentSelection(
        id = currentSegmentSelection.id,
        carriageId = currentSegmentSelection.carriageId,
        storey = currentSegmentSelection.storey,
        carriageType = currentSegmentSelection.carriageType,
        tariffSelections = initialTariffSelections,
        beddingSelections = emptySet(),
        passengerIndex = PassengerIndex(currentPassengerIndex),
    )
}

fun SegmentSelection2.resolveStorey(targetCar: Carriage): StoreyLevel {
    return if (targetCar.storeys.containsKey(storey)) {
        storey
    } else {
        // Falls back to the carriage's first storey key; a carriage with no storeys makes first()
        // throw.
        targetCar.storeys.keys.first()
    }
}

fun SegmentSelection2.updateCarriage(
    carriageId: CarriageId,
    storey: StoreyLevel,
    carriageType: CarriageType,
    railwayState: RailwayState,
    segmentId: SegmentId,
): SegmentSelection2 {
    // Plain selections only change the carriage fields; parameterized ones also reallocate params
    // for all passengers in the new carriage and storey; any other subtype throws.
    return when (val selection = this) {
        is SegmentSelection -> {
            selection.copy(
                carriageId = carriageId,
                storey = storey,
                carriageType = carriageType
            )
        }

        is ParameterizedSegmentSelection -> {
            val segment = railwayState.segments[segmentId] as PassengerSegment
            selection.copy(
                carriageId = carriageId,
                storey = storey,
                carriageType = carriageType,
                params = SeatAllocator().allocate(
                    segment, segment.getCarriage(carriageId), storey, railwayState.passengers
                )
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
