/*
 * Pairs one passenger with the seat choice made for them.
 */
package app.drarevan

import app.journey.Passenger2
import app.journey.SeatChoice

internal data class PassengerPick(val passenger: Passenger2, val pick: SeatChoice)
