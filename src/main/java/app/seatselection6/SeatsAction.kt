package app.seatselection6

/**
 * What a row of the seat selection list sends when tapped: a segment's seat request
 * ([SeatSelectionRequest]) or the add-on toggle ([SeatsMenuAction]).
 */
sealed interface SeatsAction
