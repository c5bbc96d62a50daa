package app.booking4

import app.locale2.DateUtils
import app.search.query.SearchQuery
import app.search.query.TripParams

class SearchUrlEncoderV1 {
    private fun encodeRoute(trip: TripParams): String {
        val startDate = DateUtils.formatIsoDate(trip.date.startDate.toDate())
        val endDate = DateUtils.formatIsoDate(trip.date.endDate.toDate())
        return listOf(
            trip.departure.asString(),
            startDate,
            endDate,
            trip.arrival.asString()
        ).joinToString(separator = "_")
    }

    fun toQueryString(searchQuery: SearchQuery): String {
        val map = mutableMapOf(
            "cabinClass" to searchQuery.cabinClass.code,
            "adult" to searchQuery.travelGroup.adults.toString(),
            "child" to searchQuery.travelGroup.children.toString(),
            "infant" to searchQuery.travelGroup.infants.toString(),
            "childrenAges" to searchQuery.travelGroup.childrenAges.toString(),
            "" to "1"
        )
        searchQuery.trips.forEachIndexed { index, multiRouteSearchItemParams ->
            val route = encodeRoute(multiRouteSearchItemParams)
            map += "route[$index]" to route
        }
        return map.entries.joinToString(separator = "&") { "${it.key}=${it.value}" }
    }
}
