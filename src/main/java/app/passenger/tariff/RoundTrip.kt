package app.passenger.tariff

import app.carriage.CarriageId
import app.seats2.SeatNumber

/**
 * With an internal constructor, ConsistentCopyVisibility keeps copy() internal as well.
 */
@Suppress("DataClassPrivateConstructor")
@ConsistentCopyVisibility
data class RoundTrip internal constructor(
    val carriageId: CarriageId,
    val seatNumber: SeatNumber,
) : PassengerTariff
