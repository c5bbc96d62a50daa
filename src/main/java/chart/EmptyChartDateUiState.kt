/*
 * Chart date entry with a date label and selection flag but no price.
 */
package chart

import text.UiText

data class EmptyChartDateUiState(
    override val index: Int,
    val dateText: UiText,
    val isSelected: Boolean
) : ChartDateUiState
