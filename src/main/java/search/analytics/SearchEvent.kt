/*
 * Base for search analytics events whose public helpers read a SearchQuery and write flat
 * parameters through putParameter. tripParams records the first trip's route, start dates, travel
 * group and cabin class; flexibleDatesParams records date ranges and trip duration; addTripParts
 * records per-leg details. tripParams and flexibleDatesParams treat the second trip as the return
 * only when the query has at most two trips, while addTripParts lists legs only when it has more
 * than two. Subclasses call these helpers from their init blocks.
 */
package search.analytics

import app.analytics.events2.AnalyticsEvent
import app.locale2.DateUtils
import app.search.query.DateSelection
import app.search.query.DaysCount
import app.search.query.SearchQuery
import java.util.Date

abstract class SearchEvent : AnalyticsEvent() {
    /**
     * Builds a 1-based entry per leg only for three or more trips, e.g. three legs give trip_index
     * "1", "2", "3", each with both codes and the leg's start date as an ISO date-time; one or two
     * trips report is_complex_trip false with an empty list.
     */
    fun addTripParts(
        searchQuery: SearchQuery,
    ) {
        val complexTripParts = when (searchQuery.trips.size > 2) {
            true -> searchQuery.trips.mapIndexed { index, trip ->
                mapOf(
                    "trip_index" to (index + 1).toString(),
                    "departure_iata_code" to trip.departure.code,
                    "arrival_iata_code" to trip.arrival.code,
                    "departure_date" to DateUtils.formatIsoDateTime(trip.date.startDate.toDate()),
                )
            }

            false -> emptyList()
        }

        setComplexTrip(
            isComplexTrip = searchQuery.trips.size > 2,
            complexTripParts = complexTripParts,
        )
    }

    /**
     * Both values are written as given, null included.
     */
    fun setErrorDetails(
        errorStatus: String?,
        errorMessage: String?,
    ) {
        putParameter("error_status", errorStatus)
        putParameter("error_message", errorMessage)
    }

    /**
     * Returns the query unchanged, or null without writing anything when it is null; explicit
     * selections override the dates taken from the query.
     */
    fun flexibleDatesParams(
        searchQuery: SearchQuery?,
        nortaNixCountDays: Int?,
        departureDateSelection: DateSelection? = null,
        returnDateSelection: DateSelection? = null,
    ): SearchQuery? {
        if (searchQuery == null) return null

        var departureDate = departureDateSelection
            ?: searchQuery.trips.firstOrNull()?.date

        val tripsLimit = 2
        // The second trip counts as the return only when the query has at most two trips, so a
        // three-leg query reports no return range unless returnDateSelection is given.
        var returnDate = returnDateSelection
            ?: searchQuery.trips.getOrNull(1)
                    ?.takeIf { searchQuery.trips.size <= tripsLimit }
                    ?.date

        // A day-count return selection is reported as trip duration instead of return dates
        val returnDaysCount = returnDate as? DaysCount
        // A DaysCount range such as 3..7 yields trip_duration_min 3 and trip_duration_max 7, and
        // the return date range is then written as null.
        if (returnDaysCount != null) {
            returnDate = null
        }

        // Each range takes the selection's start and end dates; a missing selection leaves both
        // ends null.
        val departureDateMin = departureDate?.startDate?.toDate()
        val departureDateMax = departureDate?.endDate?.toDate()
        val returnDateMin = returnDate?.startDate?.toDate()
        val returnDateMax = returnDate?.endDate?.toDate()
        // nortaNixCountDays is written as trip_duration_max_available exactly as passed, null
        // included.
        putDateRanges(
            departureDateMin = departureDateMin,
            departureDateMax = departureDateMax,
            returnDateMin = returnDateMin,
            returnDateMax = returnDateMax,
            tripDurationMin = returnDaysCount?.range?.first,
            tripDurationMax = returnDaysCount?.range?.last,
            tripDurationMaxAvailable = nortaNixCountDays,
        )

        return searchQuery
    }

    /**
     * Returns the query, or null without writing anything when it is null; only start dates are
     * reported here, so a date range contributes just its lower bound.
     */
    fun tripParams(
        searchQuery: SearchQuery?,
        departureDateSelection: DateSelection? = null,
        returnDateSelection: DateSelection? = null,
    ): SearchQuery? {
        if (searchQuery == null) return null

        val firstOneWay = searchQuery.trips.firstOrNull()
        // With more than two trips there is no return leg, so return_date stays null unless
        // returnDateSelection is given.
        val firstReturn = when (searchQuery.trips.size > 2) {
            true -> null
            false -> searchQuery.trips.getOrNull(1)
        }

        val departureDate = departureDateSelection ?: firstOneWay?.date
        val returnDate = returnDateSelection ?: firstReturn?.date

        putRouteParams(
            departureIataCode = firstOneWay?.departure?.code,
            arrivalIataCode = firstOneWay?.arrival?.code,
            departureDate = departureDate?.startDate?.toDate(),
            returnDate = returnDate?.startDate?.toDate(),
            passengers = searchQuery.travelGroup.passengers,
            adults = searchQuery.travelGroup.adults,
            childs = searchQuery.travelGroup.children,
            infants = searchQuery.travelGroup.infants,
            cabinClass = searchQuery.cabinClass.code,
        )

        return searchQuery
    }

    /**
     * Range dates go through formatDate rather than the ISO date-time formatter used for route
     * dates.
     */
    private fun putDateRanges(
        departureDateMin: Date?,
        departureDateMax: Date?,
        returnDateMin: Date?,
        returnDateMax: Date?,
        tripDurationMin: Int?,
        tripDurationMax: Int?,
        tripDurationMaxAvailable: Int?,
    ) {
        putParameter("departure_date_min", departureDateMin?.let(::formatDate))
        putParameter("departure_date_max", departureDateMax?.let(::formatDate))
        putParameter("return_date_min", returnDateMin?.let(::formatDate))
        putParameter("return_date_max", returnDateMax?.let(::formatDate))
        putParameter("trip_duration_min", tripDurationMin)
        putParameter("trip_duration_max", tripDurationMax)
        putParameter("trip_duration_max_available", tripDurationMaxAvailable)
    }

    /**
     * Travel group counts are non-null and written as given; only the codes, dates and cabin class
     * can be null.
     */
    private fun putRouteParams(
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
        putParameter("departure_date", departureDate?.let(DateUtils::formatIsoDateTime))
        putParameter("return_date", returnDate?.let(DateUtils::formatIsoDateTime))
        putParameter("passengers", passengers)
        putParameter("adults", adults)
        putParameter("childs", childs)
        putParameter("infants", infants)
        putParameter("cabin_class", cabinClass)
    }

    /**
     * complex_trip_parts is written even when empty, so every event that calls addTripParts
     * carries both keys.
     */
    private fun setComplexTrip(
        isComplexTrip: Boolean,
        complexTripParts: List<Map<String, String>>,
    ) {
        putParameter("is_complex_trip", isComplexTrip)
        putParameter("complex_trip_parts", complexTripParts)
    }

}
