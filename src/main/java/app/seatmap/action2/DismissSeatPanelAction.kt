/*
 * Singleton seat action with no fields, so one instance serves every use.
 */
package app.seatmap.action2

object DismissSeatPanelAction : SeatAction
