/*
 * Turns main screen actions into analytics events. Each method makes one trackEvent call with a
 * fixed event name and either no parameters or a small map. Methods marked override fulfil
 * home.tracking.MainScreenAnalytics; the rest are reachable only through this class's own type.
 * Nullable inputs such as a search id, link, agent or tag go into the map as null values.
 */
package mainscreen

import analytics.Analytics
import app.search.query.SearchQuery
import search.state.LaunchSource
import searchanalytics.SearchSource

/**
 * The main screen's events: its search history shown and tapped, the searches it starts, a tap on
 * the search form, and the UTM tag the app was opened with.
 */
class MainScreenAnalytics(private val analytics: Analytics) : home.tracking.MainScreenAnalytics {

    fun trackScreenResumed() {
        analytics.trackEvent("main_screen_resumed", null)
    }

    fun trackHistoryShown() {
        analytics.trackEvent("main_screen_history_shown", null)
    }

    fun trackHistoryClick() {
        analytics.trackEvent("main_screen_history_click", null)
    }

    /**
     * Sends only the number of trips, not the query itself: a query of two trips sends trips = 2,
     * and the source goes by its value.
     */
    fun trackSearch(searchId: String?, query: SearchQuery, source: SearchSource) {
        analytics.trackEvent(
            "main_screen_search",
            mapOf("search_id" to searchId, "trips" to query.trips.size, "source" to source.value),
        )
    }

    fun trackSearchFormClick(query: SearchQuery) {
        analytics.trackEvent("main_screen_search_form_click", mapOf("trips" to query.trips.size))
    }

    fun trackReferralClick() {
        analytics.trackEvent("main_screen_referral_click", null)
    }

    fun trackUtmParams(environment: String, tag: String?) {
        analytics.trackEvent("main_screen_utm", mapOf("environment" to environment, "tag" to tag))
    }

    override fun onHomeRefresh() {
        analytics.trackEvent("main_screen_refresh", null)
    }

    override fun onHomeShown() {
        analytics.trackEvent("main_screen_shown", null)
    }

    override fun onHomeAction() {
        analytics.trackEvent("main_screen_action", null)
    }

    /**
     * Same shape as trackSearch, but takes a LaunchSource and a link where trackSearch takes a
     * search id; the source is again sent by its value.
     */
    override fun onSearchSource(link: String?, searchQuery: SearchQuery, source: LaunchSource) {
        analytics.trackEvent(
            "main_screen_search_source",
            mapOf("link" to link, "trips" to searchQuery.trips.size, "source" to source.value),
        )
    }

    override fun onTagSelected(agent: String?, tag: String?) {
        analytics.trackEvent("main_screen_tag", mapOf("agent" to agent, "tag" to tag))
    }

    override fun onHomeBanner() {
        analytics.trackEvent("main_screen_banner", null)
    }

    override fun onSearchQuery(searchQuery: SearchQuery) {
        analytics.trackEvent("main_screen_search_query", mapOf("trips" to searchQuery.trips.size))
    }
}
