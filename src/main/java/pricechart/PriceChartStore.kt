package pricechart

import chart.ChartUiEvent
import chart.PriceChartUiState
import androidx.compose.runtime.State

/**
 * Callers send chart events here and call onCleared when finished.
 */
internal interface PriceChartStore {
    val state: State<PriceChartUiState>
    fun onCleared()
    fun onEvent(event: ChartUiEvent)
}
