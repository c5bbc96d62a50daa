package pricechart

import chart.ChartUiEvent
import chart.PriceChartUiState
import y0.y3_2

/**
 * Callers send chart events here and call onCleared when finished.
 */
internal interface PriceChartStore {
    val state: y3_2<PriceChartUiState>
    fun onCleared()
    fun onEvent(event: ChartUiEvent)
}
