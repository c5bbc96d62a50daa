/*
 * Builds the analytics event for picking a price calendar item. It carries route parameters, the
 * serp price summary and the search hash. It also adds the picked departure and return dates, plus
 * price data only for filled items.
 */
package app.serp.analytics

import app.locale2.DateUtils
import app.params.ReturnParams
import price.chart.EmptyPriceChartItem
import price.chart.FilledPriceChartItem
import price.chart.PlaceholderItem
import price.chart.CategoryItem as PriceChartItem
import app.filters.SearchSessionId
import app.search.query.DateSelection
import app.search.model.SearchPage
import analytics4.putSearchRouteParams

/**
 * Событие "Выбор цен в календаре"
 */
class FennoRexSubmitEvent(
    searchState: SearchPage,
    selectedItem: PriceChartItem,
    searchSessionId: SearchSessionId?
) : ReturnParams() {

    override val label: String
        get() = "serp.price_calendar.submit"

    init {
        putSearchRouteParams(searchState.extras.searchParams)

        putPriceSummary(searchState)

        putCalendarSelection(selectedItem)

        put("search_hash", searchSessionId?.value)
    }

    /**
     * PlaceholderItem carries no dates, so both halves are null and both date parameters are put
     * as null.
     */
    private fun splitSelection(item: PriceChartItem): Pair<DateSelection?, DateSelection?> {
        return when(item) {
            is EmptyPriceChartItem -> item.thereDate to item.backDate
            is FilledPriceChartItem -> item.thereDate to item.backDate
            PlaceholderItem -> null to null
        }
    }

    private fun putCalendarSelection(selectedItem: PriceChartItem) {
        val (thereDate, backDate) = splitSelection(selectedItem)
        // Each date's startDate is converted with toDate and formatted by DateUtils.formatIsoDate;
        // a null date anywhere in the chain yields a null value.
        put("calendar_departure_date", thereDate?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) })
        put("calendar_return_date", backDate?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) })
        // Empty and placeholder items add no calendar_price or is_cheapest_price keys at all.
        if (selectedItem is FilledPriceChartItem) {
            put("calendar_price", selectedItem.price.amount)
            put("is_cheapest_price", selectedItem.isLowPrice)
        }
    }
}
