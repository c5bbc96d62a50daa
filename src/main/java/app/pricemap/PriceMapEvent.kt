/*
 * Base class for price map analytics events that turns a SearchQuery into flat named parameters
 * through putParameter from AnalyticsEvent. Subclasses call putTripParams and
 * putFlexibleDatesParams from their init blocks and then add their own fields. Both public helpers
 * return the query, or return null and record nothing when it is null. The first trip is the
 * outbound leg, and the second counts as the return only when the query has at most two trips.
 */
package app.pricemap

import app.analytics.events2.AnalyticsEvent
import app.locale2.DateUtils
import app.search.query.DateSelection
import app.search.query.DaysCount
import app.search.query.SearchQuery
import java.util.Date

abstract class PriceMapEvent : AnalyticsEvent() {

    /**
     * Range dates use formatDate, unlike the single trip dates below, which use
     * DateUtils.formatIsoDateTime.
     */
    private fun putDateRangeParams(
        departureDateMin: Date?,
        departureDateMax: Date?,
        returnDateMin: Date?,
        returnDateMax: Date?,
        tripDurationMin: Int?,
        tripDurationMax: Int?,
        tripDurationMaxAvailable: Int?
    ) {
        putParameter("departure_date_min", departureDateMin?.formatDate())
        putParameter("departure_date_max", departureDateMax?.formatDate())
        putParameter("return_date_min", returnDateMin?.formatDate())
        putParameter("return_date_max", returnDateMax?.formatDate())
        putParameter("trip_duration_min", tripDurationMin)
        putParameter("trip_duration_max", tripDurationMax)
        putParameter("trip_duration_max_available", tripDurationMaxAvailable)
    }

    private fun putTripDetailsParams(
        departureIataCode: String?,
        arrivalIataCode: String?,
        departureDate: Date?,
        returnDate: Date?,
        passengers: Int,
        adults: Int,
        childs: Int,
        infants: Int,
        cabinClass: String?
    ) {
        putParameter("departure_iata_code", departureIataCode)
        putParameter("arrival_iata_code", arrivalIataCode)
        putParameter("departure_date", departureDate?.let { DateUtils.formatIsoDateTime(it) })
        putParameter("return_date", returnDate?.let { DateUtils.formatIsoDateTime(it) })
        putParameter("passengers", passengers)
        putParameter("adults", adults)
        putParameter("childs", childs)
        putParameter("infants", infants)
        putParameter("cabin_class", cabinClass)
    }

    fun putFlexibleDatesParams(
        searchQuery: SearchQuery?,
        nortaNixCountDays: Int?,
        departureDate: DateSelection? = null,
        returnDate: DateSelection? = null,
    ) = searchQuery?.also {
        // Explicit departure or return selections override those taken from the query. With three
        // or more trips and no override, no return is derived, so only the departure range and the
        // duration cap are recorded. Example: with two trips where the second is a DaysCount over
        // 5..7, trip_duration_min is 5, trip_duration_max is 7, and both return date fields are
        // null.
        val departure = departureDate ?: searchQuery.trips.firstOrNull()?.date
        val returnSelection = returnDate ?: if (searchQuery.trips.size <= 2) {
            searchQuery.trips.getOrNull(1)?.date
        } else {
            null
        }
        // A day-count return selection is reported as trip duration instead of return dates
        val returnDateRange = returnSelection as? DaysCount
        val returnTrip = if (returnDateRange != null) null else returnSelection
        putDateRangeParams(
            departureDateMin = departure?.startDate?.toDate(),
            departureDateMax = departure?.endDate?.toDate(),
            returnDateMin = returnTrip?.startDate?.toDate(),
            returnDateMax = returnTrip?.endDate?.toDate(),
            tripDurationMin = returnDateRange?.range?.start,
            tripDurationMax = returnDateRange?.range?.endInclusive,
            tripDurationMaxAvailable = nortaNixCountDays
        )
    }

    fun putTripParams(
        searchQuery: SearchQuery?,
        departureDate: DateSelection? = null,
        returnDate: DateSelection? = null,
    ) = searchQuery?.also {
        // Airport codes always come from the first trip, even when departureDate is overridden,
        // and only each selection's startDate is reported. Passenger counts come from the travel
        // group.
        val departureTrip = searchQuery.trips.firstOrNull()
        val returnTrip = if (searchQuery.trips.size <= 2) searchQuery.trips.getOrNull(1) else null
        val itemDepartureDate = departureDate ?: departureTrip?.date
        val itemReturnDate = returnDate ?: returnTrip?.date
        putTripDetailsParams(
            departureIataCode = departureTrip?.departure?.code,
            arrivalIataCode = departureTrip?.arrival?.code,
            departureDate = itemDepartureDate?.startDate?.toDate(),
            returnDate = itemReturnDate?.startDate?.toDate(),
            passengers = searchQuery.travelGroup.totalPassengers,
            adults = searchQuery.travelGroup.adults,
            childs = searchQuery.travelGroup.countChildren(),
            infants = searchQuery.travelGroup.countYoungPassengers(),
            cabinClass = searchQuery.cabinClass.letterCode
        )
    }
}
