/*
 * Relays search outcomes and user actions to an event bus. Each callback posts one event, built
 * from the search query, the callback's own data and a result limit read from the current config.
 */
package analytics.tracking

import app.analytics.events2.EventBus
import app.config5.AppConfigRepo
import app.pricemap.PriceMapCityButtonClickEvent
import app.pricemap.PriceMapErrorEvent
import app.pricemap.PriceMapFiltersClickEvent
import app.pricemap.PriceMapSuccessEvent
import app.search.query.SearchQuery
import rail.routing.LocationCode
import search.listener.SearchCallback

class SearchAnalyticsTracker(
  private val analyticsBroker: EventBus,
  private val configRepository: AppConfigRepo,
) : SearchCallback {

  /**
   * Read from the config on every access, so each event sees the latest value; a missing setting
   * is sent as 0.
   */
  private val resultLimit: Int
    get() = configRepository.getCurrentConfig().flexibleDatesCountDay ?: 0

  override fun onSearchError(searchQuery: SearchQuery, errorText: String?) {
    // errorText may be null and is passed on as is.
    analyticsBroker.post(PriceMapErrorEvent(searchQuery, errorText, resultLimit))
  }

  override fun onResultsCounted(searchQuery: SearchQuery, firstResultCount: Int) {
    analyticsBroker.post(PriceMapSuccessEvent(searchQuery, firstResultCount, resultLimit))
  }

  override fun onCitySelected(searchQuery: SearchQuery, selectedCity: LocationCode) {
    analyticsBroker.post(PriceMapCityButtonClickEvent(searchQuery, selectedCity, resultLimit))
  }

  override fun onFilterChanged(searchQuery: SearchQuery, filter: String, isSelected: Boolean) {
    analyticsBroker.post(PriceMapFiltersClickEvent(searchQuery, filter, isSelected, resultLimit))
  }
}
