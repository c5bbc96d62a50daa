/*
 * Builds the analytics event for the price calendar being shown, filling it in the constructor:
 * route parameters, the serp price summary, the calendar's cheapest price and the search hash.
 */
package app.serp.analytics

import app.params.ReturnParams
import price.chart.FilledPriceChartItem
import price.chart.CategoryItem as PriceChartItem
import app.filters.SearchSessionId
import app.search.model.SearchPage
import analytics4.putSearchRouteParams

/**
 * Событие "Открытие цен календаря"
 */
class FennoRexShowEvent(
    searchState: SearchPage,
    chartChartItems: List<PriceChartItem>,
    searchSessionId: SearchSessionId?
) : ReturnParams() {

    override val label: String
        get() = "serp.price_calendar.show"

    init {
        putSearchRouteParams(searchState.extras.searchParams)

        putPriceSummary(searchState)

        // The first filled item flagged isLowPrice gives the price; with no such item, the value
        // is null.
        put(
            "calendar_cheapest_price",
            chartChartItems.filterIsInstance<FilledPriceChartItem>().firstOrNull { it.isLowPrice }?.price?.amount
        )

        put("search_hash", searchSessionId?.value)
    }
}
