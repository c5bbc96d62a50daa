/*
 * Picks the seat numbers of a carriage that lie on a given storey. invoke reduces place numbers to
 * integer seats. Only for multi-storey carriages does it keep the seats inside fixed number
 * ranges, chosen by carriage type and, for sedentary carriages, by service class. Every other case
 * passes the seats through unchanged.
 */
package app.providers

import app.carriage.Carriage
import app.carriage.CarriageType
import app.carriage.StoreyLevel
import app.seats2.SeatNumber

object CarriageSeatFilter : (Carriage, StoreyLevel) -> List<Int> {

    private fun filterLuxurySeats(seats: Set<Int>, storey: StoreyLevel): Set<Int> {
        return when (storey) {
            // Second-storey seats start at 81, so each range pair splits a single numbering
            // between the two storeys.
            StoreyLevel.FIRST -> seats.intersect(1..16)
            StoreyLevel.SECOND -> seats.intersect(81..96)
        }
    }

    private fun filterCompartmentSeats(seats: Set<Int>, storey: StoreyLevel): Set<Int> {
        return when (storey) {
            StoreyLevel.FIRST -> seats.intersect(1..32)
            StoreyLevel.SECOND -> seats.intersect(81..112)
        }
    }

    private fun filterSecondClassSeats(seats: Set<Int>, storey: StoreyLevel): Set<Int> {
        return when (storey) {
            StoreyLevel.FIRST -> seats.intersect(1..50)
            StoreyLevel.SECOND -> seats.intersect(81..132)
        }
    }

    private fun filterFirstClassSeats(seats: Set<Int>, storey: StoreyLevel): Set<Int> {
        return when (storey) {
            StoreyLevel.FIRST -> {
                // The first storey holds 1..43 plus 133 and 134. For example, seats {40, 133, 90}
                // give {40, 133} here, while the second storey gives {90}.
                val firstClassSeats = (1..43).toMutableSet().apply {
                    addAll(listOf(133, 134))
                }
                seats.intersect(firstClassSeats)
            }

            StoreyLevel.SECOND -> seats.intersect((81..132).toSet())
        }
    }

    private fun filterSeatsByServiceClass(
        seats: Set<Int>,
        serviceClass: String,
        storey: StoreyLevel
    ): Set<Int> {
        // Unlisted service-class codes leave the seats unfiltered on both storeys.
        return when (serviceClass) {
            "2\u0421", "2\u0420" -> filterSecondClassSeats(seats, storey)
            "2\u0412" -> filterSecondClassSeats(seats, storey)
            "1\u0420" -> filterFirstClassSeats(seats, storey)
            "1\u0412" -> filterFirstClassSeats(seats, storey)
            else -> seats
        }
    }

    override fun invoke(carriage: Carriage, storey: StoreyLevel): List<Int> {
        // Place numbers that reduce to the same digits collapse into one seat.
        var seats = carriage.placeNumbers
            .map { it.parseDigits }
            .toSet()

        // Single-storey carriages ignore the storey and return every parsed seat.
        if (!carriage.multiStorey) {
            return seats.toList()
        }

        seats = when (carriage.type) {
            CarriageType.LUXURY -> filterLuxurySeats(seats, storey)
            CarriageType.COMPARTMENT -> filterCompartmentSeats(seats, storey)
            CarriageType.SEDENTARY -> filterSeatsByServiceClass(
                seats,
                carriage.serviceClass,
                storey
            )

            else -> seats
        }

        // intersect keeps the order of the incoming set, so the list follows the carriage's place
        // order.
        return seats.toList()
    }
}
