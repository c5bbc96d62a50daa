/*
 * Search result item with availability and selection flags for quick filters.
 */
package app.search.model4

data class QuickFilterItem(
    val isDirectAvailable: Boolean,
    val isDirectSelected: Boolean,
    val isBaggageIncluded: Boolean
) : SearchResultItem
