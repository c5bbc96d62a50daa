package chart.mapper

import app.filters.DateFormatter
import chart.ChartDateUiState
import chart.EmptyChartDateUiState
import chart.PlaceholderChartDateUiState
import chart.PriceChartDateUiState
import currency.CurrencyTool
import price.chart.CategoryItem
import price.chart.EmptyPriceChartItem
import price.chart.FilledPriceChartItem

/**
 * Turns one price chart item into its date cell: the dates with short months, the price formatted
 * in its currency; the date of the current search is the selected one. Any other item (the
 * placeholder while prices load) becomes a placeholder cell.
 */
class ChartDateUiStateMapper(
    private val dateFormatter: DateFormatter,
    private val currencyTool: CurrencyTool,
) {

    fun map(index: Int, categoryItem: CategoryItem): ChartDateUiState = when (categoryItem) {
        is FilledPriceChartItem -> PriceChartDateUiState(
            index = index,
            dateText = dateFormatter.formatRange(categoryItem.thereDate, categoryItem.backDate, shortMonths = true),
            priceText = currencyTool.format(categoryItem.price),
            isSelected = categoryItem.isSearchQueryDate,
            isLowestPrice = categoryItem.isLowPrice,
        )

        is EmptyPriceChartItem -> EmptyChartDateUiState(
            index = index,
            dateText = dateFormatter.formatRange(categoryItem.thereDate, categoryItem.backDate, shortMonths = true),
            isSelected = categoryItem.isSearchQueryDate,
        )

        else -> PlaceholderChartDateUiState(index)
    }
}
