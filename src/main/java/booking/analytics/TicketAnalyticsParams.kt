package booking.analytics

import java.io.Serializable
import java.util.Date

/**
 * The trip of an order as analytics reports it: the cities, the dates and the passengers.
 */
data class TicketAnalyticsParams(
    val departureCityCode: String,
    val arrivalCityCode: String,
    val departureDate: Date?,
    val returnDate: Date?,
    val totalPassengersCount: Int,
    val adults: Int,
    val children: Int,
    val infants: Int,
    val cabinClass: String,
    val requestId: String? = null,
) : Serializable
