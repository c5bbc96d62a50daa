/*
 * Implements both MainScreenAnalytics and OrdersNavigationAnalytics on one logger. Each callback
 * sends a fixed set of events through logEvent, logSimpleEvent or both, and where both are used
 * the detailed event goes first. Two callbacks read the injected repositories, and they do so at
 * call time. One callback bypasses the event classes and logs a raw name with a map.
 */
package analytics.tracking

import analytics.events.HomeInviteFriendClick
import analytics.events.HomeInviteFriendClickDetailed
import analytics.events.HomePageLoadSuccess
import analytics.events.HomeSearchHistoryStart
import analytics.events.HomeSearchHistoryStartDetailed
import analytics.events.MainScreenInviteFriendTap
import analytics.events.MainScreenSearchHistoryTap
import analytics.events.OrdersPageLoadSuccess
import analytics.events.SearchFormAutofill
import analytics.events.SerpPriceMapClick
import analytics.events.ViewFlightsHome
import analytics.events.ViewOrders
import analytics.events.ViewProfile
import analytics.logging.AnalyticsEventLogger
import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.search.query.SearchQuery
import search.state.LaunchSource
import home.tracking.MainScreenAnalytics
import orders.navigation.OrdersNavigationAnalytics

class HomeAnalytics(
    analyticsEventLogger: AnalyticsEventLogger,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val appConfigurationRepo: AppConfigRepo
) : BaseAnalytics(analyticsEventLogger), MainScreenAnalytics, OrdersNavigationAnalytics {

    /**
     * The detailed event is logged first, then its simple counterpart.
     */
    override fun onHomeRefresh() {
        logEvent(HomeSearchHistoryStartDetailed())
        logSimpleEvent(HomeSearchHistoryStart())
    }

    /**
     * Sends three events in this order: one detailed event through logEvent and two simple ones.
     */
    override fun onHomeShown() {
        logEvent(HomeInviteFriendClickDetailed())
        logSimpleEvent(HomeInviteFriendClick())
        logSimpleEvent(MainScreenInviteFriendTap())
    }

    override fun onHomeAction() {
        logSimpleEvent(MainScreenSearchHistoryTap())
    }

    override fun onSearchSource(link: String?, searchQuery: SearchQuery, source: LaunchSource) {
        logEvent(SearchFormAutofill(link, searchQuery, source))
    }

    /**
     * agent and tag may be null and go into the detailed event as given. A simple event with no
     * data follows.
     */
    override fun onTagSelected(agent: String?, tag: String?) {
        logEvent(HomePageLoadSuccess(agent, tag))
        logSimpleEvent(ViewFlightsHome())
    }

    /**
     * The font size is read from the environment repository when the callback fires, so it
     * reflects the current setting. The simple ViewOrders event follows the detailed one.
     */
    override fun onScheduleChangesShown(isScheduleChangesShown: Boolean) {
        logEvent(
            OrdersPageLoadSuccess(
                isScheduleChangesShown = isScheduleChangesShown,
                fontSize = appEnvironmentRepository.fontScale
            )
        )
        logSimpleEvent(ViewOrders())
    }

    override fun onHomeBanner() {
        logSimpleEvent(ViewProfile())
    }

    /**
     * The flexible days count becomes 0 when the config has none. So a 0 in the event covers both a missing value
     * and a configured 0.
     */
    override fun onSearchQuery(searchQuery: SearchQuery) {
        logEvent(
            SerpPriceMapClick(
                searchQuery = searchQuery,
                nortaNixCountDays = appConfigurationRepo.currentConfig.flexibleDatesCountDay ?: 0
            )
        )
    }

    /**
     * Logs straight to the sink under the fixed name orders.click with a one-entry map, skipping
     * an event class's label and asMap. The logger is reachable here because the base class
     * exposes it as protected.
     */
    override fun onOrdersClick(place: String) {
        val params = mapOf("place" to place)
        analyticsEventLogger.log("orders.click", params)
    }
}
