package app.seatmap.action

import app.railway.epics.SeatAction

/**
 * Data object: one instance with no payload, equal only to itself.
 */
data object ClearSeatInformation : SeatAction
