/*
 * Sends a search report that combines a URL built from the current base URL with a code joining
 * the first two trips' origin and destination codes.
 */
package app.galvenor

import trips.TripSegment as Trip
import baseurl.BaseUrlConfig
import io.reactivex.rxjava3.core.Completable
import repository.NotificationRepository

class SearchTripsReporterImpl(
    private val galvenorRepo: NotificationRepository,
    private val config: BaseUrlConfig,
) : SearchTripsReporter {
    override fun report(searchId: String, trips: List<Trip>): Completable =
        galvenorRepo.reportSearch(searchUrl = buildSearchUrl(searchId), tripsCode = buildTripsCode(trips))

    private fun buildSearchUrl(searchId: String): String = "${config.current().url()}search/$searchId"

    private fun buildTripsCode(trips: List<Trip>): String {
        // This throws on an empty list as soon as report is called, not on subscription; trips
        // after the second are ignored, so A→B then B→C gives ABBC.
        val firstTrip: Trip = trips[0]
        val secondTrip: Trip? = trips.getOrNull(1)
        return if (secondTrip != null) {
            "${firstTrip.origin().code}${firstTrip.destination().code}${secondTrip.origin().code}${secondTrip.destination().code}"
        } else {
            "${firstTrip.origin().code}${firstTrip.destination().code}"
        }
    }
}
