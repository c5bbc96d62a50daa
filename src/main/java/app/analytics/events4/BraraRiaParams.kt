/*
 * Converts a search query into the common analytics map of route, dates, travel class and
 * passenger count.
 */
package app.analytics.events4

import app.locale2.DateUtils
import app.search.query.SearchQuery
import java.io.Serializable

fun SearchQuery.toAnalyticsParams(): Map<String, Serializable?> {
    // Origin and destination hold the departure and arrival objects themselves, not their codes,
    // and end_date is null for a single-trip query.
    return mapOf(
        "origin" to trips.first().departure,
        "destination" to trips.first().arrival,
        "start_date" to DateUtils.formatIsoDate(trips.first().date.startDate.toDate()),
        "end_date" to trips.getOrNull(1)?.date?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) },
        "travel_class" to cabinClass.analyticsValue(),
        "number_of_passengers" to travelGroup.passengersCount()
    )
}
