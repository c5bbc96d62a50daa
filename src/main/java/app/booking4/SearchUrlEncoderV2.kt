package app.booking4

import app.locale2.DateUtils
import app.search.query.DateRange
import app.search.query.DaysCount
import app.search.query.SearchQuery
import app.search.query.SingleDate
import app.search.query.TripParams

class SearchUrlEncoderV2 {
    private fun encodeRoute(trip: TripParams): String {
        val startDate = DateUtils.formatIsoDate(trip.date.startDate.toDate())
        val endDate = DateUtils.formatIsoDate(trip.date.endDate.toDate())
        return when (val selection = trip.date) {
            is SingleDate -> listOf(
                trip.departure.asString(),
                startDate,
                "date",
                endDate,
                trip.arrival.asString()
            ).joinToString(separator = "_")
            is DateRange -> listOf(
                trip.departure.asString(),
                startDate,
                "range",
                endDate,
                trip.arrival.asString()
            ).joinToString(separator = "_")
            is DaysCount -> listOf(
                trip.departure.asString(),
                selection.minDays,
                "stay",
                selection.maxDays,
                trip.arrival.asString()
            ).joinToString(separator = "_")
        }
    }

    fun toQueryString(searchQuery: SearchQuery): String {
        val map = mutableMapOf(
            "cabinClass" to searchQuery.cabinClass.code,
            "adult" to searchQuery.travelGroup.adults.toString(),
            "child" to searchQuery.travelGroup.children.toString(),
            "infant" to searchQuery.travelGroup.infants.toString(),
            "childrenAges" to searchQuery.travelGroup.childrenAges.toString(),
            "" to "2"
        )
        searchQuery.trips.forEachIndexed { index, multiRouteSearchItemParams ->
            val route = encodeRoute(multiRouteSearchItemParams)
            map += "route[$index]" to route
        }
        return map.entries.joinToString(separator = "&") { "${it.key}=${it.value}" }
    }
}
