/*
 * Handles a passenger availability action for one segment by setting that passenger's refundable
 * flag in tariffSelections and making them the selection's current passenger. A missing or
 * non-SegmentSelection entry reaches error.
 */
package app.booking.store

import app.railway.epics.RailwayStateImpl
import outcome.Outcome
import app.segment.SegmentSelection
import app.seatmap.action.SetPassengerAvailability
import ru.zenvinex.core.main.model.PassengerIndex

fun Outcome.SuccessOutcome<RailwayStateImpl>.updateSeatMap(action: SetPassengerAvailability): Outcome<RailwayStateImpl> {
    return map { state ->
        val selection = state.selections[action.segmentId] as? SegmentSelection
            ?: error("Некорректное состояние выбора мест")
        val updatedTariffSelections = selection.tariffSelections.setRefundable(
            PassengerIndex(action.passengerIndex),
            action.isAvailable
        )
        // The same PassengerIndex is also written to passengerIndex, so the passenger just changed
        // becomes the current one.
        val updatedSelection = selection.copy(
            tariffSelections = updatedTariffSelections,
            passengerIndex = PassengerIndex(action.passengerIndex)
        )
        state.copy(selections = state.selections.withSelection(updatedSelection))
    }
}
