/*
 * Applies a compartment tariff toggle to a successful railway state. When the action is selected,
 * pickBerth adds a compartment-wide or single tariff for that compartment; otherwise pickSeat
 * filters the tariff selections by that carriage and compartment. Either way the resulting
 * selection is refreshed with the segment and all passengers through withPassengers and replaces
 * the segment's entry.
 */
package app.booking.store

import app.passenger.tariff.Kupek
import app.passenger.tariff.SingleLuxury
import app.passenger.tariff.SingleSedentary
import app.railway.epics.RailwayState
import app.railway.epics.RailwayStateImpl
import app.seatmap.action.SelectCompartmentTariff
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import outcome.Outcome

fun Outcome.SuccessOutcome<RailwayStateImpl>.applyAction(
    action: SelectCompartmentTariff,
): Outcome<RailwayStateImpl> {
    return map { railwayState ->
        val selection = if (action.isSelected) {
            pickBerth(action, railwayState)
        } else {
            pickSeat(action, railwayState)
        }

        // withPassengers runs after either branch, so passenger data is applied to the updated
        // tariffs rather than the old ones; the segment cast fails if it is not a
        // PassengerSegment.
        railwayState.copy(
            selections = railwayState.selections
                .withSelection(
                    selection.withPassengers(
                        segment = railwayState.segments[action.segmentId] as PassengerSegment,
                        passengers = railwayState.passengers,
                    )
                )
        )
    }
}

private fun pickSeat(action: SelectCompartmentTariff, railwayState: RailwayState): SegmentSelection {
    // A missing selection, or one of another type, makes checkNotNull throw IllegalStateException.
    checkNotNull(railwayState.selections[action.segmentId] as? SegmentSelection) {
        "Некорректное состояние выбора мест"
    }.let {
        return it.copy(
            tariffSelections = it.tariffSelections.filterByCompartment(
                carriageId = action.carriageId,
                compartmentNumber = action.compartmentNumber
            )
        )
    }
}

private fun pickBerth(action: SelectCompartmentTariff, railwayState: RailwayState): SegmentSelection {
    checkNotNull(railwayState.selections[action.segmentId] as? SegmentSelection) {
        "Некорректное состояние выбора мест"
    }.let {
        val segmentInfo = railwayState.segments[action.segmentId] as PassengerSegment
        return it.copy(
            tariffSelections = when (action.tariff) {
                // Kupek adds a compartment selection that covers the passengers, while the two
                // single tariffs pass the chosen tariff itself to applySingleTariff.
                Kupek -> {
                    it.tariffSelections
                        .addCompartmentSelection(
                            segment = segmentInfo,
                            carriageId = action.carriageId,
                            compartmentNumber = action.compartmentNumber,
                            passengers = railwayState.passengers,
                        )
                }

                SingleLuxury, SingleSedentary -> {
                    it.tariffSelections.applySingleTariff(
                        segment = segmentInfo,
                        carriageId = action.carriageId,
                        compartmentNumber = action.compartmentNumber,
                        tariff = action.tariff,
                    )
                }
            }
        )
    }
}
