/*
 * Singleton data object seat action with generated equality and toString.
 */
package app.seatmap.action2

data object SubmitSeatClickedAction : SeatAction
