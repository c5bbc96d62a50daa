package app.seatmap.action2

/**
 * Every seat-map action (those of app.seatmap.action and of this package) implements it.
 */
interface SeatAction
