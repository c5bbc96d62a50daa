/*
 * Decides whether railway warning info applies to passenger bookings by checking the status of
 * every railway ticket number on every ticket. It returns false at the first status outside the
 * accepted set, and otherwise requires at least one ticket number to exist.
 */
package booking.railway

import ru.zenvinex.api.account.model.booking_get.PassengerBookingGet
import ru.zenvinex.api.account.model.booking_get.RailwayPassengerTicketStatusJson
import ru.zenvinex.refund.data.network.model.TicketJson

private const val RAILWAY_OFFLINE_RETURN_RULES_LINK =
        "https://help.example/ru/articles/5299146665242-%D0%9A%D0%B0%D0%BA-%D0%B2%D0%B5%D1%80%D0%BD%D1%83%D1%82%D1%8C-%D0%96-%D0%94-%D0%B1%D0%B8%D0%BB%D0%B5%D1%82"

private const val moreDetails = "more_details"

fun List<PassengerBookingGet>.isAvailableRailwayWarningInfo(): Boolean {
    return isRailwayWarningInfoAvailable(this)
}

// True only if there is at least one railway ticket and every one of them has a returned or interrupted status
private fun isRailwayWarningInfoAvailable(passengerBookings: List<PassengerBookingGet>): Boolean {
    // The sequence is lazy and is traversed twice, by forEach and by count, so the flattening runs
    // again for the final count.
    val allRailwayTicketNumbers = passengerBookings.asSequence()
            .flatMap { it.tickets.asSequence() }
            .flatMap { it.railwayTicketNumbers.asSequence() }

    allRailwayTicketNumbers.forEach { railwayTicketNumber ->
        val status = railwayTicketNumber.status
        if (status != RailwayPassengerTicketStatusJson.VOUCHER_ISSUED
                && status != RailwayPassengerTicketStatusJson.TRIP_WAS_INTERRUPTED
                && status != RailwayPassengerTicketStatusJson.TRIP_WAS_INTERRUPTED_AND_RESUMED_AFTER
                && status != RailwayPassengerTicketStatusJson.PLACES_RETURNED) {
            return false
        }
    }
    // Reached only when every status matched; bookings with no railway ticket numbers yield false
    // here rather than true.
    return allRailwayTicketNumbers.count() > 0
}
