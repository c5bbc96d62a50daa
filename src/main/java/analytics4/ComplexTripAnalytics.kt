/*
 * Writes analytics parameters that describe multi-leg trips. putComplexTripParts builds a flag and
 * one map per leg from a SearchQuery. It then hands both to putComplexTrip, which only puts the
 * two keys.
 */
package analytics4

import app.locale2.DateUtils
import app.params.ParamsBase
import app.search.query.SearchQuery

internal fun ParamsBase.putComplexTripParts(searchQuery: SearchQuery) {
    val tripsCount = searchQuery.trips.size
    // A query is complex only with three or more trips, so one-way and two-trip queries report
    // false.
    val isComplexTrip = 2 < tripsCount

    val complexTripParts = if (isComplexTrip) {
        // trip_index is 1-based, so the first of three legs gets "1".
        searchQuery.trips.mapIndexed { index, trip ->
            mapOf(
                "trip_index" to (index + 1).toString(),
                "departure_iata_code" to trip.departure.code,
                "arrival_iata_code" to trip.arrival.code,
                "departure_date" to
                    DateUtils.formatIsoDateTime(trip.date.startDate.toDate())
            )
        }
    } else {
        // Non-complex queries still put complex_trip_parts, as an empty list.
        emptyList()
    }

    putComplexTrip(
        isComplexTrip = isComplexTrip,
        complexTripParts = complexTripParts
    )
}

fun ParamsBase.putComplexTrip(
    isComplexTrip: Boolean,
    complexTripParts: List<Map<String, String>>
) {
    put(
        "is_complex_trip",
        isComplexTrip
    )
    put(
        "complex_trip_parts",
        complexTripParts
    )
}
