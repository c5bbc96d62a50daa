/*
 * Turns each query the form store emits into a FlightSearch. The query's location codes are looked
 * up as places through GeoSuggests, and the first and last trips decide the departure, the
 * destinations and whether the search counts as a round trip. A missing place for a required code
 * fails the stream.
 */
package app.search3

import app.search.form2.SearchFormStore
import app.search.model2.FlightSearch
import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import suggest.GeoSuggests

/**
 * Emits the [FlightSearch] by combining the stored [SearchQuery] with
 * the corresponding UI representation (locations, multi-ticket flag, etc).
 */
class SearchFormStateProvider(
    private val searchFormStore: SearchFormStore,
    private val geoSuggests: GeoSuggests,
) {

    /**
     * Builds the search form view state for each [SearchQuery] emitted by the store.
     */
    fun observeSearchForm(): Observable<FlightSearch> {
        // switchMapSingle drops a pending lookup when a newer query arrives, so only the latest
        // query yields a FlightSearch.
        return searchFormStore
            .state
            .switchMapSingle { searchQuery ->
                mapToSearchForm(searchQuery)
            }
    }

    private fun mapToSearchForm(searchQuery: SearchQuery): Single<FlightSearch> {
        // first() and last() throw on an empty trip list; with one trip, outbound and inbound are
        // the same trip.
        val outbound = searchQuery.trips.first()
        val inbound = searchQuery.trips.last()
        val cityMap = geoSuggests
            .getPlaceMapByLocationCodes(searchQuery.locations)

        return cityMap
            .map { citiesMap ->
                val origin = requireNotNull(citiesMap[outbound.departure.originCode])
                // A null arrival code leaves the destination null; a code absent from the map
                // throws from requireNotNull.
                val outboundDestination = outbound
                    .arrival
                    .departureCode
                    ?.let { requireNotNull(citiesMap[it]) }

                val inboundDestination = inbound
                    .arrival
                    .departureCode
                    ?.let { requireNotNull(citiesMap[it]) }

                val secondOrigin = citiesMap[inbound.departure.originCode]

                // True when the second trip goes back along the route of the first one.
                val isMultiSegment = searchQuery.trips.size == 2 &&
                    origin.translation == inboundDestination?.translation &&
                    outboundDestination?.translation == secondOrigin?.translation

                // For trips A→B then B→A, both destinations come from the outbound trip, so both
                // show B; otherwise the inbound arrival is used.
                val (firstDestination, secondDestination) = if (isMultiSegment) {
                    outbound.arrival to outboundDestination
                } else {
                    inbound.arrival to inboundDestination
                }

                FlightSearch(
                    departure = origin,
                    arrivalTarget = firstDestination,
                    arrival = secondDestination,
                    searchQuery = searchQuery,
                    locationToPlaceObject = citiesMap,
                    isRoundTrip = isMultiSegment,
                )
            }
    }
}
