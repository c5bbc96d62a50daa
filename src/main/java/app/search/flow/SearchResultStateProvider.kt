/*
 * Turns a SearchResult into a SearchScreenState when invoked as a function. It builds value spaces
 * from the result and derives a default filtered state from their search criteria. When previous
 * filters are held, it also derives a second state from those filters, applied through the value
 * spaces. All filtered states share one sorter factory built from the result's carriers.
 */
package app.search.flow

import app.journey2.SearchValueSpaces
import app.search.filter.SearchSortingComparators
import app.search.model.SearchResult
import app.variants.FiltersImpl
import search.serp.state.FilteredStateImpl
import search.serp.state.SearchScreenState

internal class SearchResultStateProvider(
    private val searchResult: SearchResult,
    private val previousFilters: SearchFiltersHolder?,
) : () -> SearchScreenState {
    /**
     * Combines the given filters with the result's variants and messages. stateFactory is a
     * property set during construction, so it is ready by the time invoke calls this.
     */
    private fun buildFilterState(
        filters: FiltersImpl,
    ): FilteredStateImpl = FilteredStateImpl.Factory.create(
        filters = filters,
        allVariants = searchResult.variants,
        advertisements = searchResult.messages,
        sorterFactory = stateFactory,
    )

    private val stateFactory = SearchSortingComparators(
        carriers = searchResult.extras.carriers
    )

    override fun invoke(): SearchScreenState {
        val searchValues = SearchValueSpaces.create(searchResult)

        val defaultFilteredState = buildFilterState(
            filters = searchValues.searchCriteria
        )

        return when (val previousFilters = previousFilters) {
            null -> {
                SearchScreenState(
                    searchResult = searchResult,
                    filtersValueSpace = searchValues,
                    defaultState = defaultFilteredState,
                )
            }
            else -> {
                val filteredState = buildFilterState(
                    filters = searchValues.applyFilters(
                        target = previousFilters.filters,
                    )
                )
                // With previous filters, the applied and modified states are the same instance,
                // while the default state still comes from the search criteria.
                SearchScreenState(
                    searchResult = searchResult,
                    filtersValueSpace = searchValues,
                    defaultState = defaultFilteredState,
                    appliedState = filteredState,
                    modifiedState = filteredState,
                )
            }
        }
    }
}
