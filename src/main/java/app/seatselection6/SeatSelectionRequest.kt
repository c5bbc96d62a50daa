/*
 * Action sent when a segment's select button is clicked, carrying its target and free-seat flag.
 */
package app.seatselection6

import app.selection.SelectedTarget

internal class SeatSelectionRequest(
    val target: SelectedTarget,
    private val isRequiredFreeSeats: Boolean
) : SeatsAction
