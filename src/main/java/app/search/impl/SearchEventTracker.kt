/*
 * Turns search lifecycle callbacks into analytics events posted on the event broker. Each callback
 * builds one event from the query, the current session id and, for results and failures, the
 * configured page size, then posts it at once. The session id comes from a shared
 * SearchSessionIdHolder, so events carry whatever id its last refresh produced.
 */
package app.search.impl

import app.config5.AppConfigRepo
import app.analytics.events2.EventBus as EventBroker
import search.events.SearchCallback
import search.analytics.RequestErrorEvent as SearchFailedEvent
import search.analytics.RequestSuccessEvent as SearchResultsEvent
import search.analytics.RequestStartEvent as SearchStartedEvent
import app.search.query.SearchQuery
import app.search.model.SearchVariant

class SearchEventTracker(
  private val analyticsSearchSessionIdHolder: SearchSessionIdHolder,
  private val appConfigurationRepo: AppConfigRepo,
  private val eventBroker: EventBroker
) : SearchCallback {

  private val resultsPerPage: Int?
    get(): Int? {
        return appConfigurationRepo.getCurrentConfig().resultsPerPage
    }

  override fun onRequestStarted(query: SearchQuery) {
    // Carries a null session id if the holder was never refreshed; unlike the other two events,
    // the start event has no page size.
    val event: SearchStartedEvent = SearchStartedEvent(
          query,
          analyticsSearchSessionIdHolder.sessionId?.value
        )
    eventBroker.post(event)
  }

  override fun onResultsReceived(query: SearchQuery, results: kotlin.collections.List<SearchVariant>) {
    val event: SearchResultsEvent = SearchResultsEvent(
          query,
          resultsPerPage,
          results,
          analyticsSearchSessionIdHolder.sessionId?.value
        )
    eventBroker.post(event)
  }

  override fun onRequestFailed(query: SearchQuery, error: kotlin.Throwable) {
    val event: SearchFailedEvent = SearchFailedEvent(
          query,
          resultsPerPage,
          error,
          analyticsSearchSessionIdHolder.sessionId?.value
        )
    eventBroker.post(event)
  }

}
