/*
 * Describes a trip as an ordered segment list plus the station and airline catalogs it inherits.
 * The date helpers read the first and last segment, fare variants are looked up by index, and
 * isSameCityRoute uses the catalog to compare the trip's end cities.
 */
package app.booking.view

import java.util.Date
import ru.zenvinex.api.booking.model.BookingSegmentJson
import ru.zenvinex.api.booking.model.searchfare.FareVariantJson

interface TripSegments : TransportCatalog {
    val isRoundTrip: Boolean
    val bookingSegmentList: List<BookingSegmentJson>
    val searchFareVariants: List<List<FareVariantJson?>?>?
    val tripMetric: List<Int>?

    fun getFareVariantByIndex(index: Int): List<FareVariantJson?>? {
        // An index outside the list, or a null list, gives null instead of throwing.
        return searchFareVariants?.getOrNull(index)
    }

    fun getFirstDepartureDate(): Date? {
        return bookingSegmentList.firstOrNull()?.departureDateTime
    }

    fun getLastDepartureDate(): Date? {
        // This is the last segment's departure, not its arrival time.
        return bookingSegmentList.lastOrNull()?.departureDateTime
    }

    val isSameCityRoute: Boolean
        get() {
            // Needs exactly two tripMetric entries and at least two segments; any other case is
            // false.
            if (tripMetric?.size != 2 || bookingSegmentList.size < 2) return false
            val departureAirport =
                bookingSegmentList.firstOrNull()?.departureAirportCode ?: return false
            val arrivalAirport =
                bookingSegmentList.lastOrNull()?.arrivalAirportCode ?: return false
            val departureCity = transportStations?.get(departureAirport)?.cityName
            val arrivalCity = transportStations?.get(arrivalAirport)?.cityName
            // If first-departure station AAA and last-arrival station BBB share a cityName, the
            // result is true; an unknown city on either side gives false, even when both are
            // unknown.
            return departureCity != null && departureCity == arrivalCity
        }
}
