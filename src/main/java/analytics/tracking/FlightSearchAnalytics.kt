/*
 * Implements RoutesAnalytics for the popular destinations section. Each callback wraps its
 * arguments in exactly one event and sends it through logEvent. No state is kept, so the callbacks
 * may come in any order and repeated calls log repeated events. ScreenParams and FilterParams are
 * import aliases for ScrollDirection and FilterClickParam.
 */
package analytics.tracking

import analytics.logging.AnalyticsEventLogger
import app.analytics.popular.PopularDestinationClick
import app.analytics.popular.PopularDestinationsFilterClick
import app.analytics.popular.PopularDestinationsLoadError
import app.analytics.popular.PopularDestinationsLoadSuccess
import app.analytics.popular.PopularDestinationsMoreClick
import app.analytics.popular.PopularDestinationsSectionSeen
import org.joda.time.LocalDate
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.Price
import trending.routes.TrendingRoute
import trending.routes.TrendingRouteTag
import trending.routes.TrendingRoutesFilters
import populardestinations.FilterClickParam as FilterParams
import trending.tracking.RoutesAnalytics
import populardestinations.ScrollDirection as ScreenParams

class FlightSearchAnalytics(analyticsEventLogger: AnalyticsEventLogger) :
    BaseAnalytics(analyticsEventLogger),
    RoutesAnalytics {

    override fun onDirectionSelected(
        departureCode: LocationCode,
        arrivalCityCode: LocationCode,
        arrivalCityName: String,
        cityTags: List<TrendingRouteTag>,
        departureDate: LocalDate,
        price: Price?
    ) {
        // Tags with no display name are dropped, so the reported tags can be shorter than cityTags, or
        // empty if no tag has a name. A null price is passed on as null.
        logEvent(
            PopularDestinationClick(
                departureCode = departureCode,
                arrivalCityCode = arrivalCityCode,
                arrivalCityName = arrivalCityName,
                cityTags = cityTags.mapNotNull { it.displayName },
                departureDate = departureDate,
                price = price
            )
        )
    }

    /**
     * ScreenParams is the ScrollDirection type under an import alias; it goes into the more-click
     * event as is.
     */
    override fun onScreenEvent(param: ScreenParams) {
        logEvent(PopularDestinationsMoreClick(param))
    }

    /**
     * FilterParams is FilterClickParam under an import alias and is passed on unchanged.
     */
    override fun onFilterEvent(params: FilterParams) {
        logEvent(PopularDestinationsFilterClick(params))
    }

    /**
     * Routes and filters go into the event as given. An empty routes list is not skipped; it is
     * still logged as a success.
     */
    override fun onResultsShown(
        departureCode: LocationCode,
        routes: List<TrendingRoute>,
        filters: TrendingRoutesFilters
    ) {
        logEvent(
            PopularDestinationsLoadSuccess(
                departureCode = departureCode,
                routes = routes,
                filters = filters
            )
        )
    }

    /**
     * Both flags are nullable and passed on as given, so an unknown visibility is reported as null
     * rather than false.
     */
    override fun onHeaderVisibilityChanged(headerVisible: Boolean?, fullVisible: Boolean?) {
        logEvent(PopularDestinationsSectionSeen(headerVisible, fullVisible))
    }

    /**
     * A null errorMessage is passed on as null, while the departure code is always required.
     */
    override fun onSearchError(departureCode: LocationCode, errorMessage: String?) {
        logEvent(
            PopularDestinationsLoadError(
                departureCode = departureCode,
                errorMessage = errorMessage
            )
        )
    }
}
