package ru.zenvinex.api.account.model.account_get

import java.io.Serializable
import ru.zenvinex.api.booking.model.BookingSegmentJson
import ru.zenvinex.api.booking.model.Part
import ru.zenvinex.core.main.model.TransportStation

/**
 * An order of the account's order list. [token] identifies the booking, [status] is the booking's
 * action ("completed" once the tickets are issued), [amount] the price in the order's currency,
 * [bookedUntil] the end of the hold of an unpaid booking. [tripMetric] holds the number of segments
 * of each direction of [bookingSegmentList]; [transportStations] names the places by code.
 */
data class OrderJson(
    val token: String?,
    val status: String,
    val orderNumber: String?,
    val searchRequest: SearchRequest,
    val bookingCreatedAtInMillis: Long,
    val departureCity: CityJson?,
    val arrivalCity: CityJson?,
    val issuedAt: String?,
    val bookedUntil: String?,
    val isNoReserving: Boolean,
    val amount: Long,
    val platingCarrier: String?,
    val isSmartSplit: Boolean,
    val isCharter: Boolean,
    val timeChanged: Boolean,
    val tripMetric: List<Int>?,
    val bookingSegmentList: List<BookingSegmentJson>,
    val transportStations: Map<String, TransportStation>?,
) : Serializable {

    val isCompleted: Boolean
        get() = status == STATUS_COMPLETED

    /**
     * The search the order was booked from: its parts and passengers.
     */
    data class SearchRequest(
        val parts: List<Part>,
        val passengersCount: PassengersCount,
    ) : Serializable

    data class PassengersCount(
        val adults: Int,
        val children: Int,
        val infants: Int,
    ) : Serializable {
        val totalPassengersCount: Int
            get() = adults + children + infants
    }

    data class CityJson(val cityName: String?) : Serializable

    private companion object {
        const val STATUS_COMPLETED = "completed"
    }
}
