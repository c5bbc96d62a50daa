/*
 * Contract for a price-chart holder: observable UI state, chart events in, and cleanup.
 */
package pricechart

import chart.ChartUiEvent
import chart.PriceChartUiState
import androidx.compose.runtime.State

interface PriceChartStore {
    val priceChartState: State<PriceChartUiState>
    fun onCleared()
    fun onTriggerPriceChartEvent(event: ChartUiEvent)
}
