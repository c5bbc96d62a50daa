/*
 * Seat action carrying the full list of railway passengers, compared by value.
 */
package app.seatmap.action

import app.passenger.railway.RailwayPassenger
import app.seatmap.action2.SeatAction

data class UpdatePassengersData(val passengers: List<RailwayPassenger>): SeatAction
