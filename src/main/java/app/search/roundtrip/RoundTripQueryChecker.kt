/*
 * Pairs each search query from the session with a flag that is true only when the query has
 * exactly two trips whose start and end places share the same translation. observeRoundTripQueries
 * runs every emitted query through resolveSameCityRoundTrip, which looks up places for the query's
 * locations and compares the first trip's origin with the place under the last trip's
 * arrival.departureCode.
 */
package app.search.roundtrip

import app.filters.SearchController
import app.search.query.SearchQuery
import suggest.GeoSuggests
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleSource

class RoundTripQueryChecker(
    private val searchSession: SearchController,
    private val geoSuggests: GeoSuggests
) {

    private fun resolveSameCityRoundTrip(searchQuery: SearchQuery): SingleSource<Pair<SearchQuery, Boolean>> {
        val firstTrip = searchQuery.trips.first()
        val lastTrip = searchQuery.trips.last()
        return geoSuggests.getPlaceMapByLocationCodes(searchQuery.locations)
            .map { locationToPlace ->
                val sameCity: Boolean = run {
                    // Both lookups run before the trip-count check, so a missing place fails the
                    // Single even for a one-way query, and that error ends the observable returned
                    // by observeRoundTripQueries.
                    val departureCity = requireNotNull(locationToPlace[firstTrip.departure.originCode])
                    val destinationCity = requireNotNull(locationToPlace[lastTrip.arrival.departureCode])
                    searchQuery.trips.size == 2
                            && departureCity.translation == destinationCity.translation
                }
                searchQuery to sameCity
            }
    }


    fun observeRoundTripQueries(): Observable<Pair<SearchQuery, Boolean>> {
        return searchSession.searchQuery
            .flatMapSingle {
                resolveSameCityRoundTrip(it)
            }
    }
}
