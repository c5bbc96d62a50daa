package populardestinations

import rail.routing.LocationCode
import trending.routes.TrendingRoutesFilterTag

/**
 * A click on the popular destinations' filters, for the routes from [departureCode].
 */
sealed interface FilterClickParam {

    val departureCode: LocationCode

    /** A [filter] chosen; [hasState] tells whether the filters held a selection already. */
    class Selected(
        override val departureCode: LocationCode,
        val filter: TrendingRoutesFilterTag,
        val hasState: Boolean,
    ) : FilterClickParam
}
