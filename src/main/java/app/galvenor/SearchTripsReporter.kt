package app.galvenor

import trips.TripSegment as Trip
import io.reactivex.rxjava3.core.Completable

/** Reports a search with its URL and the route code of its first two trips. */
interface SearchTripsReporter {
    /**
     * trips must not be empty, because the first element is always read.
     */
    fun report(searchId: String, trips: List<Trip>): Completable
}
