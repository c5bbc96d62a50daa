/*
 * A SeatAction with no payload; as a data object it is a single shared instance.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction

data object ClearSeatInformation : SeatAction
