/*
 * Chart state of date entries, chart items and a loading flag, with a rule for choosing the
 * selected index.
 */
package chart

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import price.chart.CategoryItem as ChartItem
data class PriceChartUiState(
    val dates: SnapshotStateList<ChartDateUiState> = mutableStateListOf(),
    val chartItems: List<ChartItem> = emptyList(),
    val isLoading: Boolean = true
) {
    fun selectedIndex(): Int {
        if (isLoading) return middleIndex()

        // Only a selected price entry counts; otherwise, as while loading, five dates give middle
        // index 2 and zero dates give 0.
        return dates
            .indexOfFirst { it is PriceChartDateUiState && it.isSelected }
            .takeIf { it > -1 }
            ?: middleIndex()
    }

    private fun middleIndex(): Int = dates.size / 2
}
