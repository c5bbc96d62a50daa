/*
 * Serves the aircraft for one flight segment. It loads every aircraft of a booking record from the
 * seat map API, maps them, and keeps the list in a small LRU cache keyed by record. fetchOrder
 * looks in the cache when subscribed, fetches and stores the list on a miss, then picks one entry
 * by segment index.
 */
package app.cart2

import aircraft.mapper.AircraftModelMapper
import android.util.LruCache
import app.booking2.BookingApi
import app.journey.Aircraft
import app.journey.FlightSegment
import app.response.DataResponse
import app.seatmap.SeatMapResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import seatmap.api.AircraftSchemeRequest
import seatmap.api.SeatMapApi

internal class CachingOffersRepository(
    private val networkApi: SeatMapApi,
) : BookingApi {

    /**
     * Holds at most four records, and the least recently used one is evicted when a fifth is
     * added.
     */
    private val cache = LruCache<Int, List<Aircraft>>(4)

    override fun fetchOrder(id: FlightSegment.Id, bookingToken: String): Single<Aircraft> {
        // defer runs the cache lookup at subscription rather than when fetchOrder is called, so
        // later subscribers see lists that earlier ones cached.
        return Single.defer { loadWithCache(id, bookingToken) }
            .map { offers -> selectOffer(id, offers) }
    }

    private fun loadWithCache(id: FlightSegment.Id, bookingToken: String): SingleSource<List<Aircraft>> {
        val cached = cache[id.record]
        return if (cached != null) {
            Single.just(cached)
        } else {
            // Only successfully mapped lists are stored; an API error or a checkResponse exception
            // leaves the cache empty for that record, so the next call fetches again.
            fetchOffers(id, bookingToken)
                .doOnSuccess { cacheResults(id, it) }
        }
    }

    private fun fetchOffers(id: FlightSegment.Id, bookingToken: String): Single<List<Aircraft>> =
        networkApi.fetchSeatsMap(AircraftSchemeRequest(bookingToken, id.record))
            .map(::mapResponse)

    private fun mapResponse(response: DataResponse<List<SeatMapResponse>>): List<Aircraft> {
        checkResponse(response)
        return response.data!!.map { seatScheme -> AircraftModelMapper(seatScheme).map() }
    }

    private fun cacheResults(id: FlightSegment.Id, result: List<Aircraft>) {
        cache.put(id.record, result)
    }

    private fun selectOffer(id: FlightSegment.Id, result: List<Aircraft>): Aircraft {
        // Segment 1 returns the second aircraft in the list; an index past the end throws, and the
        // map operator delivers that as the Single's error.
        return result[id.segment]
    }

}
