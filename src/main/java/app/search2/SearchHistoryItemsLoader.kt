/*
 * Turns recent search queries into history records that carry resolved places. loadItems takes
 * each batch from searchHistory.loadRecent. mapRecordsToItems gathers the distinct location codes
 * of every trip in the batch and resolves them with one geoSuggests lookup. attachPlaces then
 * builds the records from that map. A two-trip query that returns to its starting city collapses
 * into a single place pair.
 */
package app.search2

import kotlin.Pair as pairOf
import app.search.query.SearchQuery
import app.searchhistory3.SearchHistoryRecord
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rail.routing.LocationCode
import search.history.SearchHistory
import suggest.GeoSuggests
import travel.model.Location2

class SearchHistoryItemsLoader(
    private val searchHistory: SearchHistory,
    private val geoSuggests: GeoSuggests
) {
    fun loadItems(maxItems: Int): Observable<List<SearchHistoryRecord>> =
        searchHistory
            .loadRecent(maxItems).flatMapSingle { records ->
                mapRecordsToItems(records)
            }

    private fun mapRecordsToItems(records: List<SearchQuery>): Single<List<SearchHistoryRecord>> {

        // Null codes are dropped and duplicates removed, so each code is requested only once per
        // batch; trips A→B and B→A give [A, B].
        val allLocationCodes = records.flatMap {
            it.trips.flatMap {
                listOfNotNull(it.departure.originCode, it.arrival.departureCode)
            }
        }.distinct()

        return geoSuggests.getPlaceMapByLocationCodes(allLocationCodes).map {
            attachPlaces(records, it)
        }
    }

    private fun attachPlaces(
        records: List<SearchQuery>,
        placesDict: Map<LocationCode, Location2>
    ): List<SearchHistoryRecord> {
        // first() and last() throw on a query without trips, which fails the Single and therefore
        // the whole stream.
        return records.map { searchQuery ->
            val firstTrip = searchQuery.trips.first()
            val lastTrip = searchQuery.trips.last()

            // requireNotNull throws IllegalArgumentException when a code is missing from the map,
            // which fails that batch.
            val firstDeparture = requireNotNull(placesDict[firstTrip.departure.originCode])
            val firstDestination = requireNotNull(placesDict[firstTrip.arrival.departureCode])

            val lastDestination = requireNotNull(placesDict[lastTrip.arrival.departureCode])
            // Only this lookup may be absent; a null lastDeparture yields a null translation in
            // the comparison below.
            val lastDeparture = placesDict[lastTrip.departure.originCode]

            // For trips X→Y and Y→X, the cities match and the translations match, so the record
            // keeps the single pair (X, Y).
            val isCircularRoute = searchQuery.trips.size == 2
                    && (firstDeparture.cityCode == lastDestination.cityCode)
                    && (firstDestination.translation == lastDeparture?.translation)

            val destination = if (isCircularRoute) firstDestination else lastDestination

            val places = if (isCircularRoute) {
                listOf(pairOf(firstDeparture, destination))
            } else {
                // Non-circular queries keep one pair per trip in order, and every code must
                // resolve here.
                searchQuery.trips.map {
                    val departure = requireNotNull(placesDict[it.departure.originCode])
                    val destination = requireNotNull(placesDict[it.arrival.departureCode])
                    pairOf(departure, destination)
                }
            }

            SearchHistoryRecord(places, searchQuery)
        }
    }
}
