package app.booking.store

import app.railway.epics.RailwayStateImpl
import app.seatmap.action2.SeatAction
import app.seatmap.action.SeatMapState
import app.seatmap.action.ThrowableError
import outcome.Outcome
import outcome.Outcome.FailureOutcome
import outcome.Outcome.LoadingOutcome
import outcome.Outcome.SuccessOutcome

/**
 * While loading, only a seat map (which yields the built state) or an error (which yields a
 * failure) changes the outcome. Every other action keeps it loading.
 */
internal fun LoadingOutcome.applyAction(action: SeatAction): Outcome<RailwayStateImpl> {
    return when (action) {
        is SeatMapState -> createStateFromAction(action)
        is ThrowableError -> FailureOutcome(action.throwable)
        else -> this
    }
}

fun createStateFromAction(action: SeatMapState): SuccessOutcome<RailwayStateImpl> {
    return SuccessOutcome(BookingStateBuilder(action).build())
}
