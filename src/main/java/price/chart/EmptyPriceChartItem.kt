/*
 * Price chart entry for a date, with an optional backDate, that shows no price.
 */
package price.chart

import app.search.query.DateSelection

data class EmptyPriceChartItem(
    val thereDate: DateSelection,
    val backDate: DateSelection?,
    val isSearchQueryDate: Boolean = false
) : CategoryItem
