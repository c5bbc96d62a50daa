/*
 * Events the chart UI emits, here only a tap on a date entry.
 */
package chart

sealed interface ChartUiEvent {
    data class OnChartItemClick(val item: ChartDateUiState) : ChartUiEvent
}
