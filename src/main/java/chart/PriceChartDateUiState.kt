/*
 * Chart date entry with date, formatted price, and selection and lowest-price flags.
 */
package chart

import text.UiText

data class PriceChartDateUiState(
    override val index: Int,
    val dateText: UiText,
    val priceText: String,
    val isSelected: Boolean,
    val isLowestPrice: Boolean
) : ChartDateUiState
