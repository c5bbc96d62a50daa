package app.booking4

import analytics.Analytics
import app.locale2.DateUtils
import app.search.SearchQueryBuilder
import app.search.TripListBuilder
import app.search.TripTargetBuilder
import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.search.query.DateSelection
import app.search.query.SearchQuery
import rail.routing.LocationCode
import java.util.ArrayList

internal class SearchIdParser(
    private val analytics: Analytics
) : SearchIdParsing {

    companion object

    fun parseSearchId(searchIdParamsMap: Map<String, String>): SearchQuery? {
        var searchQuery: SearchQuery? = null
        try {
            val itineraries = ArrayList<Triple<LocationCode, LocationCode, DateSelection>>()

            var directionString: String? = searchIdParamsMap["route[0]"]!!
            var index = 0

            while (directionString != null) {
                val direction = directionString.split('_')

                val startSearchId = direction[0]
                val startDateSearchId = direction[1]
                val endDateSearchId = direction[2]
                val endSearchId = direction[3]
                val startDate = DateUtils.parseStandardDate(startDateSearchId)!!
                val endDate = DateUtils.parseStandardDate(endDateSearchId)

                itineraries.add(Triple(
                    LocationCode.from(startSearchId),
                    LocationCode.from(endSearchId),
                    DateSelection.between(startDate, endDate)
                ))

                index++
                directionString = searchIdParamsMap["route[$index]"]
            }

            val searchQueryBuilder = SearchQueryBuilder()

            val adultCountStr = searchIdParamsMap["adult"]
            val adultCount = adultCountStr?.toInt()
            val passengers = SearchTravelGroup.create(adultCount, searchIdParamsMap.parsePassengerAges()).getOrThrow()
            searchQueryBuilder.setPassengers(passengers)

            val cabinClass = searchIdParamsMap["cabinClass"]?.let { CabinClass2.fromLetterCode(it) }
                ?: CabinClass2.ECONOMY
            searchQueryBuilder.setCabinClass(cabinClass)

            searchQueryBuilder.addTrips(itineraries) { itinerary -> addRouteTrips(this, itinerary) }
            searchQuery = searchQueryBuilder.build()
        } catch (e: Exception) {
            analytics.logException(Exception("Ошибка парсинга searchId: параметры $searchIdParamsMap", e))
        }

        return searchQuery
    }

    private fun addRouteTrips(trips: TripListBuilder, itinerary: Triple<LocationCode, LocationCode, DateSelection>) {
        val departureLocationCode = itinerary.first
        val arrivalLocationCode = itinerary.second
        val date = itinerary.third
        trips.addTrip {
            configureTrip(departureLocationCode, arrivalLocationCode, date, this)
        }
    }

    private fun configureTrip(
        departureLocationCode: LocationCode,
        arrivalLocationCode: LocationCode,
        date: DateSelection,
        tripBuilder: TripTargetBuilder,
    ) {
        tripBuilder.setDepartureLocation(departureLocationCode)
        tripBuilder.setArrivalLocation(arrivalLocationCode)
        tripBuilder.setDate(date)
    }
}
