/*
 * Screen state once results exist: the shared header, bar and sorting fields it overrides, plus
 * filter state, the ordered entries and an optional direct-flight entry.
 */
package app.search.model4

import app.search.filter3.Sorting
import kotlinx.collections.immutable.ImmutableList as SectionList
import text.UiText

/**
 * As a data class, equals and copy cover all nine constructor fields.
 */
data class SearchResultsListUiState(
    override val destinationInCityName: UiText,
    override val searchBarText: SearchBarItem?,
    override val searchBarAnimationState: SearchBarAnimationState,
    override val braraRiaState: BraraRiaState,
    val filterState: FilterItemUiState,
    override val selectedSorting: Sorting,
    override val isUseCarrierSortTitle: Boolean,
    val searchResultsList: SectionList<SearchResultItem>,
    val directFlightsItem: DirectFlightsItem?,
) : FilteredSearchResultsState
