/*
 * Chart date entry carrying only its index, with no date or price.
 */
package chart

data class PlaceholderChartDateUiState(
    override val index: Int,
) : ChartDateUiState
