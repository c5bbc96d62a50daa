/*
 * Shows one itinerary that is fully given by its params. On creation it sends screen-view
 * analytics and publishes an ItineraryItemsLoaded state, built by FlightItemsBuilder from the
 * params' view params and the railway route search config flag. This class sets that state only
 * once. Afterwards the only reactions are navigation for the SMART_ROUTE booking block and one
 * more analytics event when the model is cleared.
 */
package itinerary

import airline.api.AirlinesRepo
import app.config5.AppConfigRepo
import app.flightlist.FlightItemsBuilder
import app.flightlist.ItemsBuilder
import app.itinerary.analytics.SearchItineraryAnalytics
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams
import itinerary.args.ItineraryDirections
import itinerary.external.ItineraryExternalNavigation
import itinerary.model.ItineraryViewParams
import ru.zenvinex.core.android.views.SubHeaderBookingBlock
import ru.zenvinex.itinerary.android.presentation.model.ItineraryItemsLoaded
import app.results.items.SearchListItem

/**
 * Модель для отображения отдельного перелета.
 *
 */
class ItineraryDetailsViewModel(
  private val params: ItineraryScreenParams.Log,
  private val itineraryAnalytics: SearchItineraryAnalytics,
  private val configRepo: AppConfigRepo,
  private val itineraryExternalNavigationService: ItineraryExternalNavigation,
  airlinesRepo: AirlinesRepo
) : BaseItineraryViewModel() {
  private val airlineMapper: ItemsBuilder = FlightItemsBuilder(airlinesRepo)

  init {
    trackScreenView()
    state.setValue(ItineraryItemsLoaded(buildCarriages(params.details.viewParams)))
  }

  private fun buildCarriages(params: ItineraryViewParams): List<SearchListItem> {
    // Falls back to an empty list when state.getValue() gives null. This call from init runs before state
    // is first set.
    val currentState = state.value?.items ?: emptyList()
    // isPrireRaShown is read from the config at build time, so a later config change does not
    // rebuild the items.
    return airlineMapper.build(
        previousItems = currentState,
        params = params,
        isPrireRaShown = configRepo.currentConfig.isRailwayRouteSearchEnabled
    )
  }

  private fun trackScreenView() {
    itineraryAnalytics.trackItinerary(params)
    itineraryAnalytics.trackTicketViewed(params.itinerary, params.source)
  }

  /**
   * Every block type is reported to analytics under the "itinerary" screen name, but only
   * SMART_ROUTE leads to navigation; other types do nothing further.
   */
  override fun onBookingBlockSelected(type: SubHeaderBookingBlock.AboutClickListener.AboutClickType) {
    itineraryAnalytics.sendFlightTypeEvent("itinerary", type)
    when (type) {
      SubHeaderBookingBlock.AboutClickListener.AboutClickType.SMART_ROUTE -> {
        itineraryExternalNavigationService.navigate(ItineraryDirections.SmartRoute(params.itinerary, params.source))
      }
      else -> {
      }
    }
  }

  /**
   * Upsale selection has no effect on this screen; only the selection screen acts on it.
   */
  override fun onUpsaleSelected(isUpsaleSelected: Boolean) {}

  /**
   * Closing is tracked before super.onCleared(), pairing with trackTicketViewed from init.
   */
  override fun onCleared() {
    itineraryAnalytics.trackTicketClicked(params.itinerary, params.source)
    super.onCleared()
  }

  interface ItineraryDetailsFactory {
    fun create(params: ItineraryScreenParams.Log): ItineraryDetailsViewModel
  }
}
