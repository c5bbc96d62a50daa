package trending.tracking

import org.joda.time.LocalDate
import populardestinations.FilterClickParam
import populardestinations.ScrollDirection
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.Price
import trending.routes.TrendingRoute
import trending.routes.TrendingRouteTag
import trending.routes.TrendingRoutesFilters

/**
 * The popular destinations section's analytics: a destination chosen, the list scrolled for more,
 * a filter clicked, the routes shown or failed for a departure city, and the section seen.
 */
interface RoutesAnalytics {

    fun onDirectionSelected(
        departureCode: LocationCode,
        arrivalCityCode: LocationCode,
        arrivalCityName: String,
        cityTags: List<TrendingRouteTag>,
        departureDate: LocalDate,
        price: Price?,
    )

    fun onScreenEvent(param: ScrollDirection)

    fun onFilterEvent(params: FilterClickParam)

    fun onResultsShown(departureCode: LocationCode, routes: List<TrendingRoute>, filters: TrendingRoutesFilters)

    fun onHeaderVisibilityChanged(headerVisible: Boolean?, fullVisible: Boolean?)

    fun onSearchError(departureCode: LocationCode, errorMessage: String?)
}
