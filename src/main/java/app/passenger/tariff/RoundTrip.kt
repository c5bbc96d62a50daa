package app.passenger.tariff

import app.carriage.CarriageId
import app.seats2.SeatNumber

/**
 * With a private constructor, ConsistentCopyVisibility keeps copy() private as well.
 */
@Suppress("DataClassPrivateConstructor")
@ConsistentCopyVisibility
data class RoundTrip private constructor(
    val carriageId: CarriageId,
    val seatNumber: SeatNumber,
) : PassengerTariff
