/*
 * Builds the event for a successful load of the popular destinations section. It flattens each
 * trending route and the available filters into lists of maps, and each filter shows whether it is
 * in use.
 */
package app.analytics.popular

import app.locale2.DateUtils
import app.params.ReturnParams
import rail.routing.LocationCode
import trending.routes.TrendingRoute
import trending.routes.TrendingRoutesFilters
import routes.search.SearchState as FiltersState

internal class PopularDestinationsLoadSuccess(
    departureCode: LocationCode,
    routes: List<TrendingRoute>,
    filters: TrendingRoutesFilters,
) : ReturnParams() {
    override val label: String = "home.popular_destinations_section.page_load.success"

    init {
        put("departure_iata_code", departureCode.code)
        // Each route becomes one map, and a route without a date or price sends null for that
        // entry.
        put("popular_destinations", routes.map {
            mapOf(
                "cities_codes" to it.cityCode.code,
                "cities_names" to it.cityName,
                "departure_dates" to it.date?.let { date -> DateUtils.formatIsoDate(date) },
                "prices" to it.price?.amount,
            )
        })
        // Filters are listed only when the filter state is Loaded; any other state sends null for
        // the whole key.
        put("filters", (filters.filters as? FiltersState.Loaded)?.filters?.map {
            // Every filter sets available_filters, and it also sets used_filters to the same name
            // when filters.hasTag holds its tag; a filter whose tag is not active gets only the
            // first entry.
            mutableMapOf("available_filters" to it.displayName).also { attributes ->
                if (filters.hasTag(it.tag)) {
                    attributes["used_filters"] = it.displayName
                }
            }
        })
    }
}
