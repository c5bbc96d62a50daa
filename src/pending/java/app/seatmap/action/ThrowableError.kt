package app.seatmap.action

import app.railway.epics.SeatAction

/**
 * Carries a failure as a SeatAction, and the throwable is held as given.
 */
class ThrowableError(
    val throwable: Throwable
) : SeatAction
