/*
 * Sends the main screen's trending-routes events through the injected Analytics, one named event
 * per method, with its parameters in a map.
 */
package trendinganalytics

import analytics.Analytics
import app.trendingroutes.TrendingRoutesScrollParams
import rail.routing.LocationCode
import trending.routes.TrendingRoutesFilters

/**
 * The main screen's trending-routes events.
 */
internal class TrendingRoutesAnalytics(private val analytics: Analytics) {

    fun trackScroll(params: TrendingRoutesScrollParams) {
        // A true isScrollingLeft gives "left", and false gives "right".
        analytics.trackEvent("trending_routes_scroll", mapOf("direction" to if (params.isScrollingLeft) "left" else "right"))
    }

    fun trackSeen(isHeaderSeen: Boolean = false, isFullSeen: Boolean = false) {
        // Both flags default to false, so a call without arguments reports neither part as seen.
        analytics.trackEvent("trending_routes_seen", mapOf("header" to isHeaderSeen, "full" to isFullSeen))
    }

    fun trackPageShown(departureCity: LocationCode) {
        analytics.trackEvent("trending_routes_page_shown", mapOf("city" to departureCity.code))
    }

    fun trackErrorState(departureCity: LocationCode, errorMessage: String?, filters: TrendingRoutesFilters) {
        // A null errorMessage goes into the map as null. The selected filters' tags are joined
        // with ", " (for example "a, b"), or give "" when no filter is selected.
        analytics.trackEvent(
            "trending_routes_error",
            mapOf("city" to departureCity.code, "error" to errorMessage, "filters" to filters.selectedFilters.joinToString { it.tag }),
        )
    }
}
