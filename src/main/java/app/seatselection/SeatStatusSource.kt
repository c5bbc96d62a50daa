/*
 * Exposes the seat-selection status stream by mapping each state from the provider's stream to its
 * status enum. The mapped stream is built once in the constructor, and the same instance is
 * returned to every caller.
 */
package app.seatselection

import seatstatus.SeatStatusSupplier as SeatSelectionStatusSource
import app.seats.status.SeatSelectionState as SeatSelectionStatus
import io.reactivex.rxjava3.core.Observable as EventStream

internal class SeatStatusSource(
    seatSelectionStateProvider: SeatSelectionStateProvider,
) : SeatSelectionStatusSource {
    private val state = seatSelectionStateProvider.seatSelectionState
        .map(::mapToSeatStatus)

    override fun observeSeatSelectionStatus(): EventStream<SeatSelectionStatus> {
        return state
    }

    private fun mapToSeatStatus(it: SeatSelectionState): SeatSelectionStatus {
        return when (it) {
            is SeatSelectionState.SeatsSelected -> it.seatSelectionStatus
            // States without per-segment summaries, meaning no seats offered or still loading,
            // report ALL_SEATS_SELECTED.
            SeatSelectionState.NoSeats,
            SeatSelectionState.Loading,
                -> SeatSelectionStatus.ALL_SEATS_SELECTED
        }
    }
}
