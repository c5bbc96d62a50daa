/*
 * Price chart entry with a price for a date and an optional backDate, flagged when the price is
 * low or the date matches the search.
 */
package price.chart

import ru.zenvinex.core.main.model.Price
import app.search.query.DateSelection

data class FilledPriceChartItem(
    val thereDate: DateSelection,
    val backDate: DateSelection?,
    val isLowPrice: Boolean,
    val price: Price,
    val isSearchQueryDate: Boolean = false
) : CategoryItem
