/*
 * Seat action that carries a throwable, so that errors pass along as actions.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction

class ThrowableError(
    val throwable: Throwable
) : SeatAction
