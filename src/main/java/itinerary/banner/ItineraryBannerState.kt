/*
 * Holds the itinerary banner's optional content, where a null info means there is nothing to
 * display, as hasInfo reports.
 */
package itinerary.banner

import java.util.Date

data class ItineraryBannerState(
        val info: BannerInfo? = null
) {
    fun hasInfo(): Boolean {
        return info != null
    }

    class BannerInfo(
            val departureCity: String,
            val arrivalCity: String,
            val acrossTripsCount: Int?,
            val toDepartureTime: Date,
            val backDepartureTime: Date?,
            val isRoundTrip: Boolean?,
            val passengersCount: Int
    )
}
