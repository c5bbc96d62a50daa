package app.search.flow

import app.journey2.SearchValueSpaces
import app.search.filter.SearchSortingComparators
import app.search.model.SearchResult
import app.variants.FiltersImpl
import search.serp.state.FilteredSearchState
import search.serp.state.SearchScreenState

/**
 * Builds the screen state for one search result. If filters from an earlier result are held, they
 * are fitted to this result's value spaces.
 */
class SearchResultStateProvider(
    private val searchResult: SearchResult,
    private val previousFilters: SearchFiltersHolder?,
) : () -> SearchScreenState {
    private fun buildFilterState(
        filters: FiltersImpl,
    ): FilteredSearchState = FilteredSearchState.factory.create(
        filters = filters,
        variants = searchResult.variants,
        messages = searchResult.messages,
        sortingComparators = stateFactory,
    )

    /**
     * This is set during construction, after the method above it is declared. It is safe only
     * because buildFilterState is first called from invoke.
     */
    private val stateFactory = SearchSortingComparators(
        carriers = searchResult.extras.carriers
    )

    override fun invoke(): SearchScreenState {
        val searchValues = SearchValueSpaces.create(searchResult)

        // Always built from the full criteria, even when restored filters become the current
        // state.
        val defaultFilteredState = buildFilterState(
            filters = searchValues.searchCriteria
        )

        // Restored filters go through applyFilters against the new value spaces. The result is
        // used as both the nested and the current state.
        return when (val previousFilters = previousFilters) {
            null -> {
                SearchScreenState(
                    searchResult = searchResult,
                    allCriteria = searchValues,
                    defaultSearchState = defaultFilteredState,
                )
            }
            else -> {
                val filteredState = buildFilterState(
                    filters = searchValues.applyFilters(
                        filters = previousFilters.filters,
                    )
                )
                SearchScreenState(
                    searchResult = searchResult,
                    allCriteria = searchValues,
                    defaultSearchState = defaultFilteredState,
                    nestedSearchState = filteredState,
                    currentSearchState = filteredState,
                )
            }
        }
    }
}
