/*
 * Common shape for chart date entries, each identified by its position index.
 */
package chart

sealed interface ChartDateUiState {
    val index: Int
}
