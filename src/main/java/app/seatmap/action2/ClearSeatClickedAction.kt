package app.seatmap.action2

/**
 * Singleton seat action; as a data object it gets a readable toString and equals.
 */
data object ClearSeatClickedAction : SeatAction
