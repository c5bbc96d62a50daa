package app.seatmap.action2

/**
 * Sealed: every implementation must live in this package and module, so a `when` over SeatAction
 * can be exhaustive.
 */
sealed interface SeatAction
