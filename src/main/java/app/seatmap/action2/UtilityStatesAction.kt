/*
 * Seat action wrapping a list of tooltip icons, stored exactly as passed in.
 */
package app.seatmap.action2

import app.seatselection5.TooltipIcon

class UtilityStatesAction(
    val utilityStates: List<TooltipIcon>,
) : SeatAction
