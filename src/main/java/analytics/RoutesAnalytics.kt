/*
 * Turns trending route actions into Analytics.trackEvent calls. track maps a RoutesEvent to its
 * event name and parameters. report sends the search started from a route card.
 */
package analytics

import org.joda.time.LocalDate
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.Price
import trending.routes.TrendingRouteTag

/**
 * The trending routes' events: a tag chosen or dropped, a search started from a route card.
 */
class RoutesAnalytics(private val analytics: Analytics) {

    /**
     * Only TagSelected sends an event; any other RoutesEvent sends nothing.
     */
    fun track(event: RoutesEvent) {
        when (event) {
            is RoutesEvent.TagSelected -> analytics.trackEvent(
                "trending_routes_tag",
                mapOf("city" to event.departureCity.code, "tag" to event.tag.tag.tag, "selected" to event.selected),
            )
        }
    }

    /**
     * Tags are joined with the default ", " separator, so "sea" and "city" give "sea, city", and
     * no tags give an empty string. The date is sent in the LocalDate's ISO form, and a null price
     * sends a null amount.
     */
    fun report(
        originCode: LocationCode,
        cityCode: LocationCode,
        cityName: String,
        tags: List<TrendingRouteTag>,
        date: LocalDate,
        price: Price?,
    ) {
        analytics.trackEvent(
            "trending_routes_search",
            mapOf(
                "from" to originCode.code,
                "to" to cityCode.code,
                "city" to cityName,
                "tags" to tags.joinToString { it.tag.tag },
                "date" to date.toString(),
                "price" to price?.amount,
            ),
        )
    }
}
