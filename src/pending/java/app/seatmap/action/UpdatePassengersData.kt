package app.seatmap.action

import app.passenger.railway.RailwayPassenger
import app.railway.epics.SeatAction

/**
 * Carries the full passenger list, and as a data class it compares list contents.
 */
data class UpdatePassengersData(val passengers: List<RailwayPassenger>): SeatAction
