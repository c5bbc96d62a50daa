/*
 * Routes a SeatAction by the kind of the current Outcome: idle, loading and success states each go
 * to their own handler, and an empty state is returned unchanged. A failure stays as it is except
 * that a CarriageBySegment action turns it back into LoadingOutcome.
 */
package app.booking.store

import app.railway.epics.RailwayStateImpl
import app.seatmap.action2.SeatAction
import app.seatmap.action.CarriageBySegment
import outcome.Outcome
import outcome.Outcome.FailureOutcome
import outcome.Outcome.IdleOutcome
import outcome.Outcome.LoadingOutcome
import outcome.Outcome.SuccessOutcome

internal fun reduceRailwayState(
    currentState: Outcome<RailwayStateImpl>,
    action: SeatAction
): Outcome<RailwayStateImpl> {
    return when (currentState) {
        is IdleOutcome -> currentState.mapSeatAction(action)
        is LoadingOutcome -> currentState.applyAction(action)
        is SuccessOutcome -> currentState.reduce(action)
        is FailureOutcome -> currentState.applyEmptyState(action)
        is Outcome.EmptyOutcome -> currentState
    }
}

private fun FailureOutcome.applyEmptyState(
    action: SeatAction
): Outcome<RailwayStateImpl> {
    // Any other action returns the same FailureOutcome.
    return when (action) {
        is CarriageBySegment -> LoadingOutcome
        else -> this
    }
}
