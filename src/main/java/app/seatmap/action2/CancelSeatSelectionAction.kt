/*
 * Stateless singleton seat action, so every use shares one instance.
 */
package app.seatmap.action2

object CancelSeatSelectionAction : SeatAction
