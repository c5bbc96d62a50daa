/*
 * Listens to search-results, filter and itinerary callbacks and records each as an analytics
 * event. Most calls build one typed event from the arguments plus shared context read at call
 * time: the result limit from config, the current localization and the search session id. Opening
 * results and ticket details also send raw events named by string, with client and visit ids from
 * the environment. trackUpsale sends both the typed and the raw event, while trackItinerary sends
 * only the raw one. Nothing is cached, so every value reflects the state at the moment of the
 * call.
 */
package analytics.tracking

import app.analytics.events.TicketItineraryChangeTimeEvent
import app.analytics.events.TicketItineraryCloseEvent
import app.analytics.events.TicketItineraryOpenEvent
import app.analytics.events.TicketShareClickEvent
import app.analytics.events.BookingStep1FlightDetailsCloseEvent
import app.analytics.events.BookingStep1FlightDetailsOpenEvent
import app.analytics.events.BookingStep2FlightDetailsCloseEvent
import app.analytics.events.BookingStep2FlightDetailsOpenEvent
import app.locale.LocaleSettingSupplier
import app.config5.AppConfigRepo
import app.filters.SearchController
import app.search.filter3.Sorting
import app.search.model.PromoType
import app.search.model.SearchPage
import app.search.model.SearchVariant
import app.search.query.SearchQuery
import booking.analytics.BaseTicketAnalyticsParams
import ru.zenvinex.itinerary.navigation.ItineraryStep as TicketStep
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams as ItineraryParams
import ru.zenvinex.api.booking.model.search.FlightType
import search.events.BoosterSlot
import search.events.NamedSlot
import search.events.SearchEventListener
import serp.AboutFlightTypeTapEvent
import serp.SerpPageLoadEvent
import serp.TopResultsShowEvent
import talrinix.TalriNixOpenEvent
import talrinix.TalriNixSubmitEvent
import app.serp.directroutes.HideDirectRoutesAction
import app.serp.directroutes.ShowDirectRoutesAction
import app.serp.directroutes.ShowMoreDirectRoutesAction
import app.serp.events.FiltersOpenEvent
import app.serp.events.FiltersSubmitEvent
import app.serp.events.SerpFiltersClickEvent
import app.serp.events.SerpFiltersSubmitEvent
import localization.LocalizationState
import app.itinerary.tracking.ItineraryAnalytics
import app.filters.SearchSessionId
import search.events.SearchEventListener.SearchMode
import analytics.logging.AnalyticsEventLogger
import searchsource.SearchOrigin as AnalyticsSource
import environment.AppEnvironmentRepository
import zq.TicketSelectedEvent

class SearchResultsAnalyticsTracker(
  private val environment: AppEnvironmentRepository,
  analyticsEventLogger: AnalyticsEventLogger,
  private val localizationUseCase: LocaleSettingSupplier,
  private val configRepository: AppConfigRepo,
  private val searchSession: SearchController,
) : BaseAnalytics(analyticsEventLogger),
  SearchEventListener,
  ItineraryAnalytics {

  /**
   * Nullable here, so a config without the setting sends null rather than a default.
   */
  private val resultLimit: Int?
    get() = configRepository.getCurrentConfig().flexibleDatesCountDay

  /**
   * Calls the supplier on every access, so trackTicketViewed, trackTicketClicked and trackShare
   * get a fresh value each time.
   */
  private val localization: LocalizationState
    get() = localizationUseCase.invoke()

  override fun onResultsShown(
    searchState: SearchPage,
    source: String?,
    boosters: List<BoosterSlot>,
    vendors: List<NamedSlot>
  ) {
    // The raw event goes out before the typed page-load event, with a map of exactly two string
    // keys.
    analyticsEventLogger.sendEvent(
      "af_content_view",
      mapOf("af_client_id" to environment.clientId, "af_visit_id" to environment.visitId)
    )
    // The source string is matched against each origin's value; the first match wins, and a null
    // or unknown source yields null.
    logEvent(SerpPageLoadEvent(searchState, boosters, vendors, resultLimit, AnalyticsSource.entries.find { it.value == source }, searchSession.sessionId))
  }

  override fun trackUpsale(
    searchQuery: SearchQuery,
    sorting: Sorting,
    selectedVariant: SearchVariant,
    selectedVariantIndex: Int,
    hasUpsale: Boolean,
    boosters: List<PromoType>,
    isFromDirectFlightsBlock: Boolean
  ) {
    // The typed event goes first, then the raw ticket-details event with the same ids as
    // onResultsShown.
    logEvent(TicketItineraryOpenEvent(searchQuery, selectedVariant, sorting, selectedVariantIndex, hasUpsale, boosters, isFromDirectFlightsBlock, searchSession.sessionId))
    analyticsEventLogger.sendEvent(
      "af_content_view_ticket_details",
      mapOf("af_client_id" to environment.clientId, "af_visit_id" to environment.visitId)
    )
  }

  override fun trackBoosters(
    searchQuery: SearchQuery,
    sorting: Sorting,
    selectedVariant: SearchVariant,
    selectedVariantIndex: Int,
    boosters: List<PromoType>,
    isFromDirectFlightsBlock: Boolean,
  ) {
    // Takes the same arguments as trackUpsale minus hasUpsale, and no raw event is sent.
    logEvent(
      TicketSelectedEvent(
        searchQuery,
        selectedVariant,
        sorting,
        selectedVariantIndex,
        boosters,
        isFromDirectFlightsBlock,
        searchSession.sessionId
      )
    )
  }

  override fun trackTicketViewed(baseTicketAnalyticsParams: BaseTicketAnalyticsParams, from: TicketStep) {
    // Only the two booking steps log an open event; THANKS is matched and does nothing.
    when (from) {
      TicketStep.STEP1 -> logEvent(BookingStep1FlightDetailsOpenEvent(baseTicketAnalyticsParams, localization))
      TicketStep.STEP2 -> logEvent(BookingStep2FlightDetailsOpenEvent(baseTicketAnalyticsParams, localization))
      TicketStep.THANKS -> Unit
    }
  }

  override fun trackTicketClicked(baseTicketAnalyticsParams: BaseTicketAnalyticsParams, from: TicketStep) {
    // Mirrors trackTicketViewed with the close events; THANKS again logs nothing.
    when (from) {
      TicketStep.STEP1 -> logEvent(BookingStep1FlightDetailsCloseEvent(baseTicketAnalyticsParams, localization))
      TicketStep.STEP2 -> logEvent(BookingStep2FlightDetailsCloseEvent(baseTicketAnalyticsParams, localization))
      TicketStep.THANKS -> Unit
    }
  }

  override fun onStateRestored(searchState: SearchPage) {
    // Unlike onQueryRemoved and onSortingChanged, this passes the session id unwrapped.
    logEvent(FiltersSubmitEvent(searchState, resultLimit, searchSession.sessionId))
  }

  override fun onQueryRemoved(query: SearchQuery) {
    // The session id is wrapped in SearchSessionId only when present, so a missing session is sent
    // as null rather than as a wrapper.
    logEvent(TalriNixOpenEvent(query, resultLimit, searchSession.sessionId?.let(::SearchSessionId)))
  }

  override fun onSortingChanged(query: SearchQuery, sorting: Sorting) {
    // Wraps the session id the same way as onQueryRemoved, with the chosen sorting added.
    logEvent(TalriNixSubmitEvent(query, resultLimit, sorting, searchSession.sessionId?.let(::SearchSessionId)))
  }

  override fun onQueryChanged(query: SearchQuery) {
    logEvent(FiltersOpenEvent(query, resultLimit, searchSession.sessionId))
  }

  override fun onStateChanged(searchState: SearchPage) {
    logEvent(SerpFiltersSubmitEvent(searchState, resultLimit, searchSession.sessionId))
  }

  override fun onSearchTypeToggled(query: SearchQuery, type: SearchMode, isSelected: Boolean) {
    // Carries the toggled search mode and whether it is now selected.
    logEvent(SerpFiltersClickEvent(query, type, isSelected, resultLimit, searchSession.sessionId))
  }

  override fun onAdvertisementsShown(searchState: SearchPage, advertisements: List<String>) {
    // The advertisement list is passed as is, and an empty list still logs an event.
    logEvent(TopResultsShowEvent(searchState, resultLimit, advertisements, searchSession.sessionId))
  }

  override fun trackVariant(
    searchQuery: SearchQuery,
    sorting: Sorting,
    selectedVariant: SearchVariant,
    selectedVariantIndex: Int,
  ) {
    // Sends no session id, and the index comes before the variant here, unlike the other ticket
    // events.
    logEvent(TicketItineraryChangeTimeEvent(searchQuery, selectedVariantIndex, sorting, selectedVariant, resultLimit))
  }

  override fun trackShare(
    query: SearchQuery,
    selectedVariant: SearchVariant,
    hasUpsale: Boolean,
    departureTicketIndex: Int,
    sorting: Sorting,
    boosters: List<PromoType>,
    shareUrl: String,
    isChosenWithDirectRoute: Boolean,
  ) {
    // Carries the result limit and localization but no session id; the share URL is recorded as
    // given.
    logEvent(
      TicketShareClickEvent(
        query,
        selectedVariant,
        resultLimit,
        hasUpsale,
        departureTicketIndex,
        sorting,
        boosters,
        localization,
        shareUrl,
        isChosenWithDirectRoute,
      )
    )
  }

  override fun trackVariantSelected(searchQuery: SearchQuery, sorting: Sorting, selectedVariant: SearchVariant, selectedVariantIndex: Int) {
    // Sends no result limit and no booster list, unlike the open event from trackUpsale.
    logEvent(TicketItineraryCloseEvent(searchQuery, selectedVariant, sorting, selectedVariantIndex, searchSession.sessionId))
  }

  override fun trackFlightType(from: String, type: FlightType) {
    // Goes through logSimpleEvent with only the entry point name and flight type.
    logSimpleEvent(AboutFlightTypeTapEvent(from, type))
  }

  override fun onSearchStarted(searchQuery: SearchQuery) {
    // The three direct-route callbacks each log one action with the query and result limit, and no
    // session id.
    logEvent(ShowDirectRoutesAction(searchQuery, resultLimit))
  }

  override fun onSearchSubmitted(searchQuery: SearchQuery) {
    logEvent(ShowMoreDirectRoutesAction(searchQuery, resultLimit))
  }

  override fun onSearchCancelled(searchQuery: SearchQuery) {
    logEvent(HideDirectRoutesAction(searchQuery, resultLimit))
  }

  /**
   * Sends only the raw event, under the same name and parameters as trackUpsale, without a
   * typed event.
   */
  override fun trackItinerary(itineraryParams: ItineraryParams) {
    analyticsEventLogger.sendEvent(
      "af_content_view_ticket_details",
      mapOf("af_client_id" to environment.clientId, "af_visit_id" to environment.visitId)
    )
  }
}
