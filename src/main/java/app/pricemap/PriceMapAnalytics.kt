/*
 * Turns the price map's search callbacks into analytics events on the event bus, one event per
 * callback.
 */
package app.pricemap

import app.analytics.events2.EventBus
import app.config5.AppConfigRepo
import app.search.query.SearchQuery
import rail.routing.LocationCode
import search.listener.SearchCallback

/**
 * Posts the price map's analytics events, each with the flexible-dates span of the current
 * configuration.
 */
class PriceMapAnalytics(
    private val eventBus: EventBus,
    private val appConfigRepo: AppConfigRepo,
) : SearchCallback {

    /**
     * Read from the configuration at each event, so a changed configuration shows in the next
     * event. A missing value is sent as 0.
     */
    private val flexibleDays: Int
        get() = appConfigRepo.currentConfig.flexibleDatesCountDay ?: 0

    override fun onResultsCounted(searchQuery: SearchQuery, firstResultCount: Int) {
        eventBus.post(PriceMapSuccessEvent(searchQuery, firstResultCount, flexibleDays))
    }

    override fun onSearchError(searchQuery: SearchQuery, errorText: String?) {
        // errorText may be null and goes into the event unchanged.
        eventBus.post(PriceMapErrorEvent(searchQuery, errorText, flexibleDays))
    }

    override fun onCitySelected(searchQuery: SearchQuery, selectedCity: LocationCode) {
        // The chosen city's code is sent with the query it was picked under.
        eventBus.post(PriceMapCityButtonClickEvent(searchQuery, selectedCity, flexibleDays))
    }

    override fun onFilterChanged(searchQuery: SearchQuery, filter: String, isSelected: Boolean) {
        // isSelected is true when the filter was just turned on and false when it was turned off.
        eventBus.post(PriceMapFiltersClickEvent(searchQuery, filter, isSelected, flexibleDays))
    }
}
