/*
 * Adds the chosen sorting and the carrier-sort-title flag to search screen states.
 */
package app.search.model4

import app.search.filter3.Sorting

sealed interface FilteredSearchResultsState :
    SearchScreenState {
    val selectedSorting: Sorting
    val isUseCarrierSortTitle: Boolean
}
