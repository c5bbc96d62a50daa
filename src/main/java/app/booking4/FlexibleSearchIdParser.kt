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

internal class FlexibleSearchIdParser(
    private val analytics: Analytics,
    isFlexibleDatesEnabled: Boolean,
) : SearchIdParsing {

    private val isFixedDates = !isFlexibleDatesEnabled

    fun parseSearchId(searchIdParamsMap: Map<String, String>): SearchQuery? {
        var searchQuery: SearchQuery? = null
        try {
            val itineraries = mutableListOf<Triple<LocationCode, LocationCode, DateSelection>>()

            var directionString: String? = searchIdParamsMap["route[0]"]!!
            var index = 0

            while (directionString != null) {
                val direction = directionString.split('_')

                val startSearchId = direction[0]
                val endSearchId = direction[4]
                val dateSelection = parseRouteDates(
                    isDayCount = direction[2] == TYPE_DAYS_COUNT,
                    routeParams = direction,
                    previousTrip = itineraries.lastOrNull(),
                )

                if (dateSelection != null) {
                    itineraries.add(
                        Triple(
                            LocationCode.from(startSearchId),
                            LocationCode.from(endSearchId),
                            dateSelection
                        )
                    )
                }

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

    // A "stay" segment is given as a day range counted from the previous trip's start date
    private fun parseRouteDates(
        isDayCount: Boolean,
        routeParams: List<String>,
        previousTrip: Triple<LocationCode, LocationCode, DateSelection>?,
    ): DateSelection? {
        return if (isFixedDates) {
            val startDate = DateUtils.parseStandardDate(routeParams[1])
            if (startDate != null) DateSelection.fromDate(startDate) else null
        } else if (isDayCount) {
            val fromDate = requireNotNull(previousTrip).third.startDate
            val minDaysInCity = routeParams[1].toInt()
            val maxDaysInCity = routeParams[3].toInt()
            DateSelection.rangeOf(fromDate, minDaysInCity, maxDaysInCity)
        } else {
            val startDate = DateUtils.parseStandardDate(routeParams[1])!!
            val endDate = DateUtils.parseStandardDate(routeParams[3])
            DateSelection.between(startDate, endDate)
        }
    }

    companion object {

        private const val TYPE_DAYS_COUNT = "stay"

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
}
