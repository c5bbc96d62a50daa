package storage

import android.content.ContentValues
import app.search.SearchQueryBuilder
import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.searchhistory2.SearchHistoryMapper
import converter.DateConverter
import converter.IntListConverter
import search.encoding.TravelEncoder

/**
 * Computes the searchQueryHash of search history rows that are migrated to the trips table: each
 * row and its trips are rebuilt into a search query and encoded the way the history repository
 * encodes a saved query, so migrated and newly saved searches deduplicate alike.
 */
class FavouriteSubscriptionStorage {

    private val travelEncoder = TravelEncoder()
    private val intListConverter = IntListConverter()
    private val dateConverter = DateConverter()

    /**
     * Maps each search history id to its hash. A row whose query cannot be rebuilt gets no entry.
     */
    fun calculateQueryHashes(
        rowsSearchHistory: List<ContentValues>,
        rowsTrips: List<ContentValues>,
    ): Map<Int, String> {
        val tripsById = rowsTrips.groupBy { it.getAsInteger("searchHistoryId") }
        val hashes = mutableMapOf<Int, String>()
        for (row in rowsSearchHistory) {
            val id = row.getAsInteger("id") ?: continue
            val trips = tripsById[id].orEmpty().sortedBy { it.getAsInteger("tripIndex") }
            val hash = runCatching { travelEncoder.encode(buildQuery(row, trips)) }.getOrNull() ?: continue
            hashes[id] = hash
        }
        return hashes
    }

    private fun buildQuery(row: ContentValues, trips: List<ContentValues>) = SearchQueryBuilder().apply {
        setPassengers(
            SearchTravelGroup.create(
                row.getAsInteger("adultsCount"),
                intListConverter.toIntList(row.getAsString("childrenAges"))
            ).getOrThrow()
        )
        setCabinClass(CabinClass2.fromLetterCode(row.getAsString("cabinClass")))
        addTrips(trips) { trip ->
            addTrip {
                setDepartureTargets(
                    SearchHistoryMapper.parseTargets(
                        trip.getAsString("departureLocationCode"),
                        trip.getAsString("departureCodeEncoding")
                    )
                )
                setArrivalTargets(
                    SearchHistoryMapper.parseTargets(
                        trip.getAsString("arrivalLocationCode"),
                        trip.getAsString("arrivalCodeEncoding")
                    )
                )
                setDate(dateConverter.toDateSelection(trip.getAsString("date")))
            }
        }
    }.build()
}
