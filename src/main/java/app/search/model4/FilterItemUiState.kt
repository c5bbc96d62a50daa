/*
 * Tracks the filter change count; any nonzero value, negative included, counts as applied.
 */
package app.search.model4

data class FilterItemUiState(
    val filterChangesCount: Int
) {
    val isFilterApplied: Boolean =
        filterChangesCount != 0

}
