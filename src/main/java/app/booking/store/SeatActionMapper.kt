package app.booking.store

import app.seatmap.action.CarriageBySegment
import app.seatmap.action.ThrowableError
import outcome.Outcome
import app.railway.epics.RailwayStateImpl
import app.seatmap.action2.SeatAction

/** Переводит действие в состояние загрузки или ошибки; для остальных действий состояние не меняется. */
fun Outcome.IdleOutcome.mapSeatAction(action: SeatAction): Outcome<RailwayStateImpl> = when (action) {
    is CarriageBySegment -> Outcome.LoadingOutcome
    is ThrowableError -> Outcome.FailureOutcome(action.throwable)
    else -> this
}
