/*
 * Saves search queries as one header row plus one row per trip through SearchHistoryWriter, and
 * reads them back as SearchQuery objects. On save, trips are numbered by their list position, and
 * their targets are turned into code and encoding strings by SearchHistoryMapper. On read, only
 * the first emission of the history stream is used. Each entry's trips are sorted by that index
 * and replayed into a SearchQueryBuilder. Entries that give null are dropped, so one bad entry
 * does not fail the whole read.
 */
package app.searchhistory2

import app.search.SearchQueryBuilder
import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.search.query.SearchQuery
import app.search.query.TripParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.mainflow.search.history.data_impl.entity.SearchHistoryEntity
import ru.zenvinex.mainflow.search.history.data_impl.entity.TripSearchHistoryEntity
import ru.zenvinex.mainflow.search.history.data_impl.entity.query.SearchHistoryWithTrips
import search.encoding.TravelEncoder
import search.history.SearchHistoryRepository
import search.store.SearchHistoryWriter
import java.util.Comparator

class SearchHistoryRepositoryImpl(
    private val searchHistoryDao: SearchHistoryWriter
) : SearchHistoryRepository {

    private val travelMapper = TravelEncoder()

    /**
     * Entries keep the order the writer returns. Trips are sorted first because the builder adds
     * them in list order, and sorting restores the order they were saved in.
     */
    private fun List<SearchHistoryWithTrips>.toSearchQueries(): List<SearchQuery> {
        val queries = arrayListOf<SearchQuery>()
        for (entity in this) {
            val searchQuery = entity.searchHistoryEntity.toSearchQuery(
                entity.trips.sortedWith(TripIndexComparator())
            )
            if (searchQuery != null) {
                queries.add(searchQuery)
            }
        }
        return queries
    }

    private fun SearchQuery.toEntity(): SearchHistoryEntity {
        // toSearchQuery rebuilds passengers and cabin class from these separate columns, not from
        // the encoded hash.
        return SearchHistoryEntity(
            searchQueryHash = travelMapper.encode(this),
            adultsCount = travelGroup.adults,
            cabinClass = cabinClass.letterCode,
            childrenAges = travelGroup.childrenAges
        )
    }

    /**
     * tripIndex is the trip's position in searchQuery.trips, which TripIndexComparator later uses
     * to restore order. Each target is stored as a code and encoding pair, so an AnyWhereTarget
     * throws here.
     */
    private fun TripParams.toTripEntity(
        tripIndex: Int,
    ): TripSearchHistoryEntity {
        return TripSearchHistoryEntity(
            tripIndex = tripIndex,
            date = date,
            departureLocationCode = SearchHistoryMapper.codeString(this.departure),
            arrivalLocationCode = SearchHistoryMapper.codeString(this.arrival),
            departureCodeEncoding = SearchHistoryMapper.encodingOf(this.departure),
            arrivalCodeEncoding = SearchHistoryMapper.encodingOf(this.arrival),
        )
    }

    private fun SearchHistoryEntity.toSearchQuery(
        trips: List<TripSearchHistoryEntity>
    ): SearchQuery? {
        val builder = SearchQueryBuilder()
        // An entry whose passenger composition can no longer be built is skipped
        val travelGroup = SearchTravelGroup.create(
            adultsCount,
            childrenAges
        ).getOrElse { return null }
        builder.setPassengers(travelGroup)
        builder.setCabinClass(CabinClass2.fromLetterCode(cabinClass))
        // One trip is added per stored row, in sorted order. An exception from parseTargets, such
        // as mismatched part counts, escapes the map in getHistory and turns the whole Single into
        // an error.
        builder.addTrips(trips) { entity ->
            addTrip {
                setDepartureTargets(
                    SearchHistoryMapper.parseTargets(
                        entity.departureLocationCode,
                        entity.departureCodeEncoding
                    )
                )
                setArrivalTargets(
                    SearchHistoryMapper.parseTargets(
                        entity.arrivalLocationCode,
                        entity.arrivalCodeEncoding
                    )
                )
                setDate(entity.date)
            }
        }
        return builder.build()
    }


    class TripIndexComparator : Comparator<TripSearchHistoryEntity> {

        /**
         * Sorts in ascending tripIndex order, so the trip saved at position 0 comes first.
         */
        override fun compare(o1: TripSearchHistoryEntity, o2: TripSearchHistoryEntity): Int {
            return compareValues(o1.tripIndex, o2.tripIndex)
        }
    }


    /**
     * Both entities are built eagerly, before the writer is called, so a mapping error is thrown
     * from saveSearch itself rather than signalled through the Completable.
     */
    override fun saveSearch(searchQuery: SearchQuery): Completable {
        return searchHistoryDao.saveSearch(
            searchQuery.toEntity(),
            searchQuery.trips.mapIndexed { index, tripParams -> tripParams.toTripEntity(index) },
        )
    }

    /**
     * firstOrError takes a single snapshot of the observed history; if the stream completes
     * without emitting, the Single fails with NoSuchElementException.
     */
    override fun getHistory(): Single<List<SearchQuery>> {
        return searchHistoryDao.observeHistory()
            .firstOrError()
            .map { it.toSearchQueries() }
    }
}
