/*
 * Groups the departure location, locale, currency code and filter state into one parameter object.
 */
package trending.routes

import language.Language
import rail.routing.LocationCode

class TrendingRoutesParams(
    val departure: LocationCode,
    val locale: Language,
    val currencyISOa3: String,
    val trendingRoutesFiltersState: TrendingRoutesFilters,
)
