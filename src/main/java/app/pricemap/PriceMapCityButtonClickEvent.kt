/*
 * Analytics event logged when a city button on the price map is tapped. It records the search's
 * flexible-date and trip parameters, the chosen city code and the client time at construction.
 */
package app.pricemap

import rail.routing.LocationCode
import app.search.query.SearchQuery
import java.util.Date

class PriceMapCityButtonClickEvent(
    searchQuery: SearchQuery,
    selectedCity: LocationCode,
    nortaNixCountDays: Int
) : PriceMapEvent() {

    override val analyticsName: String = "serp.price_map.city_button_click"

    init {
        putFlexibleDatesParams(searchQuery, nortaNixCountDays)
        putTripParams(searchQuery)
        putParameter("city", selectedCity.code)
        putParameter("client_datetime", Date(System.currentTimeMillis()).formatDate())
    }
}
