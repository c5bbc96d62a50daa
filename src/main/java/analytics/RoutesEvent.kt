/*
 * TagSelected reports a trending-route tag turned on or off for a departure city.
 */
package analytics

import rail.routing.LocationCode
import trending.routes.TrendingRouteTag

sealed interface RoutesEvent {
    class TagSelected(val departureCity: LocationCode, val tag: TrendingRouteTag, val selected: Boolean) : RoutesEvent
}
