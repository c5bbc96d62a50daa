/*
 * Writes departure and return date ranges and trip-duration bounds for a search. putSearchDates
 * takes date selections from explicit arguments or else from the query's trips. It splits a
 * DaysCount return selection off as duration and passes everything to putSearchDateParams. It
 * returns its searchQuery argument so calls can be chained, and puts nothing for a null query.
 */
package analytics4

import app.params.ParamsBase
import app.search.query.DateSelection
import app.search.query.DaysCount
import app.search.query.SearchQuery
import java.util.Date

internal fun <T : SearchQuery?> ParamsBase.putSearchDates(
    searchQuery: T,
    nortaNixCountDays: Int?,
    departureDate: DateSelection? = null,
    returnDate: DateSelection? = null
): T {
    if (null != searchQuery) {
        // An explicit departureDate takes precedence over the first trip's date.
        val departureDateSelection = departureDate
            ?: searchQuery.trips.firstOrNull()?.date
        val returnDateSelection = returnDate ?: searchQuery.run {
            // The second trip counts as a return leg only when there are at most two trips, so a
            // three-leg query reports no return dates.
            if (2 < trips.size) null else trips.getOrNull(1)
        }?.date

        // A days-count return selection is reported as trip duration, not as return dates
        val returnDaysCount = returnDateSelection as? DaysCount
        // For a DaysCount, return dates stay null and its range fills the duration bounds, so a
        // range of 3..7 puts 3 and 7.
        val returnDatesRange = if (null != returnDaysCount) {
            null
        } else {
            returnDateSelection
        }

        putSearchDateParams(
            departureDateMin = departureDateSelection?.startDate?.toDate(),
            departureDateMax = departureDateSelection?.endDate?.toDate(),
            returnDateMin = returnDatesRange?.startDate?.toDate(),
            returnDateMax = returnDatesRange?.endDate?.toDate(),
            tripDurationMin = returnDaysCount?.range?.start,
            tripDurationMax = returnDaysCount?.range?.endInclusive,
            tripDurationMaxAvailable = nortaNixCountDays?.toInt()
        )
    }
    return searchQuery
}

private fun ParamsBase.putSearchDateParams(
    departureDateMin: Date?,
    departureDateMax: Date?,
    returnDateMin: Date?,
    returnDateMax: Date?,
    tripDurationMin: Int?,
    tripDurationMax: Int?,
    tripDurationMaxAvailable: Int?
) {
    // Each bound is put as null when absent, otherwise formatted with formatDate.
    put(
        "departure_date_min",
        departureDateMin?.let { formatDate(it) }
    )
    put(
        "departure_date_max",
        departureDateMax?.let { formatDate(it) }
    )
    put(
        "return_date_min",
        returnDateMin?.let { formatDate(it) }
    )
    put(
        "return_date_max",
        returnDateMax?.let { formatDate(it) }
    )
    put(
        "trip_duration_min",
        tripDurationMin
    )
    put(
        "trip_duration_max",
        tripDurationMax
    )
    put(
        "trip_duration_max_available",
        tripDurationMaxAvailable
    )
}
