/*
 * Turns a search query into deferred analytics work. One create overload records the search
 * submission with its source screen and the configured page size. The other derives a search id
 * and reports each trip's route and start date.
 */
package app.search.impl

import app.config5.AppConfigRepo
import java.util.Date
import app.screen.Screen
import search.state.SearchActions
import app.filters.SearchSessionRepository
import app.search.query.SearchQuery
import app.search.query.TripParams as Trip
import search.query.QueryResultFactory
import search.query.SourcedQueryResultFactory
import app.galvenor.SearchTripsReporter
import trips.TripSegment
import io.reactivex.rxjava3.core.Completable

class SearchAnalyticsTracker(
  private val analytics: SearchActions,
  private val sendCustomerSearchDirectionUseCase: SearchTripsReporter,
  private val searchIdHelper: SearchSessionRepository,
  private val appConfigRepo: AppConfigRepo
) : SourcedQueryResultFactory,
    QueryResultFactory {

  /**
   * Read from the current config on each access, so a config change is picked up by the next
   * submission.
   */
  private val resultsPerPage: Int?
    get(): Int? {
        return appConfigRepo.getCurrentConfig().resultsPerPage
    }

  override fun create(
    query: SearchQuery,
    source: Screen
  ): Completable {
    // fromAction defers the call, so nothing is recorded until subscription, and each subscription
    // records again.
    return Completable.fromAction {
        analytics.submitSearch(query, resultsPerPage, source)
    }
  }

  override fun create(query: SearchQuery): Completable {
    // Runs when create is called, not on subscription, unlike the other overload.
    val tag: String = searchIdHelper.createSearchId(query)
    val segments: kotlin.collections.List<Trip> = query.trips
    val destination: kotlin.collections.ArrayList<TripSegment> = kotlin.collections.ArrayList()
    for (trip: Trip in segments) {
      val departure = trip.departure
      val arrival = trip.arrival
      val date: java.util.Date = trip.date.startDate.toDate()
      val segment: TripSegment = TripSegment(departure, arrival, date)
      destination.add(segment)
    }
    // onErrorComplete turns a failed report into completion, so reporting errors never reach the
    // subscriber.
    return sendCustomerSearchDirectionUseCase.report(tag, destination).onErrorComplete()
  }

}
