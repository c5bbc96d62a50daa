package app.factory

import analytics.events.SerpPriceMapClick
import analytics.tracking.BaseAnalytics
import analytics6.ComplexTripClickEvent
import analytics6.ComplexTripSelectEvent
import app.analytics.events2.SearchTrackingListener
import app.analytics.events2.TripLocationParams
import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.filters.SearchController
import analytics.logging.AnalyticsEventLogger
import app.screen.Screen
import app.search.query.DateSelection
import app.search.query.SearchQuery
import rail.routing.LocationCode
import search.callbacks.SearchDatesListener
import search.callbacks.TripSelectionListener
import search.form2.FlexibleDatesClickEvent as DatesSelectEvent
import search.form2.ArrivalSelectedEvent as ResultsEvent
import search.form2.DirectionChangeClickEvent as RouteSelectEvent
import search.form2.SubmitInvalidEvent as SearchStateEvent
import search.form2.SubmitValidEvent as SearchSubmitEvent
import search.form2.DepartureSelectedEvent as SearchTrackEvent
import search.form2.DepartureReturnDateSelectedEvent as TripDatesEvent
import search.state.SearchActions
import search.state.SearchUiState
import java.util.Date

/**
 * Implements several search listener interfaces and turns each callback into exactly one logged
 * event, except submitSearch, which logs two. It keeps no state beyond its dependencies.
 */
class SearchAnalyticsDispatcher(
    analyticsEventLogger: AnalyticsEventLogger,
    private val appConfigurationRepo: AppConfigRepo,
    private val environment: AppEnvironmentRepository,
    private val searchSession: SearchController,
) : SearchTrackingListener,
    TripSelectionListener,
    SearchDatesListener,
    SearchActions,
    BaseAnalytics(analyticsEventLogger) {
    /**
     * Read on every call, so each event carries the config value current at that moment, not one
     * captured at construction.
     */
    private fun getMaxPassengers() = appConfigurationRepo.currentConfig.maxPassengers

    /**
     * Only the first trip's endpoints are reported. With no trips, both codes become a fixed error
     * text instead of null, so the event is still sent.
     */
    private fun SearchQuery.logAfSearch() {
        eventLogger().trackEvent(
            "af_search",
            mapOf(
                "af_destination_a" to (trips.firstOrNull()?.departure?.code ?: "ERROR: maybe because of incorrect application restoring"),
                "af_destination_b" to (trips.firstOrNull()?.arrival?.code ?: "ERROR: maybe because of incorrect application restoring"),
                "af_num_adults" to travelGroup.adults,
                "af_num_children" to travelGroup.children,
                "af_client_id" to environment.clientId,
                "af_visit_id" to environment.visitId,
            ),
        )
    }

    /**
     * The form event is tagged with the current search session id, then a separate af_search event
     * follows.
     */
    override fun submitSearch(searchQuery: SearchQuery, nortaNixCountDays: Int?, source: Screen) {
        logEvent(
            SearchSubmitEvent(
                searchQuery,
                nortaNixCountDays,
                source = source,
                searchSessionId = searchSession.sessionId,
            ),
        )
        // Runs after the submit event, and still runs when the query has no trips.
        searchQuery.logAfSearch()
    }

    override fun onCompositeTripSelected(isSelectCompositeTrip: Boolean) {
        logEvent(ComplexTripSelectEvent(isSelectCompositeTrip))
    }

    override fun updateState(state: SearchUiState) {
        logEvent(SearchStateEvent(state))
    }

    override fun onDatesSelected(
        dateThere: DateSelection,
        dateBack: DateSelection?,
        searchQuery: SearchQuery?,
        tab: SearchDatesListener.SearchTab,
    ) {
        // Max passengers is passed as read and may be null; applySearchQuery substitutes 0
        // instead.
        logEvent(DatesSelectEvent(dateThere, dateBack, searchQuery, getMaxPassengers(), tab))
    }

    override fun trackSearch(params: TripLocationParams) {
        logEvent(SearchTrackEvent(params))
    }

    override fun applySearchQuery(searchQuery: SearchQuery) {
        // A missing max passengers value is reported as 0.
        logEvent(SerpPriceMapClick(searchQuery, getMaxPassengers() ?: 0))
    }

    override fun toggleTrip(tripIndex: Int, isAddTrip: Boolean) {
        logEvent(ComplexTripClickEvent(tripIndex, isAddTrip))
    }

    override fun selectRoute(departureCode: LocationCode, arrivalCode: LocationCode, source: Screen) {
        logEvent(RouteSelectEvent(departureCode, arrivalCode, source))
    }

    override fun trackResults(params: TripLocationParams) {
        logEvent(ResultsEvent(params))
    }

    override fun onTripSelected(
        departureDate: Date,
        returnDate: Date?,
        source: Screen,
        tripIndex: Int,
        isCompositeTrip: Boolean,
    ) {
        logEvent(TripDatesEvent(departureDate, returnDate, source, tripIndex, isCompositeTrip))
    }
}
