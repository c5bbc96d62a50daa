/*
 * Filtered search results state that adds the filter change count, the chosen sorting with its
 * carrier-title flag, and the quick-filter toggles to the shared fields; its animation defaults to
 * ANIMATE_FINISH and its BraraRia state to NONE.
 */
package app.search.model4

import app.search.filter3.Sorting
import text.UiText

data class EmptyFilteredSearchResultsUiState(
    override val destinationInCityName: UiText,
    override val searchBarText: SearchBarItem?,
    override val searchBarAnimationState: SearchBarAnimationState = SearchBarAnimationState.ANIMATE_FINISH,
    override val braraRiaState: BraraRiaState = BraraRiaState.NONE,
    val filterState: FilterItemUiState,
    override val selectedSorting: Sorting,
    override val isUseCarrierSortTitle: Boolean,
    val quickFilterItem: QuickFilterItem
) : FilteredSearchResultsState
