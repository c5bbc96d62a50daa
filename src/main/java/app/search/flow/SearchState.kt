/*
 * Immutable holder of a search outcome and the filters saved from it, replaced by a new instance
 * on every change. reduce applies a filter action to the screen state inside the outcome and, on
 * apply or reset, recomputes the saved filters through SearchResultBuilder. withSearchState turns
 * a fresh search result into screen state, optionally seeded with the saved filters, and stores
 * filters derived from that new state.
 */
package app.search.flow

import app.filters.ApplyChanges
import app.filters.FilterAction
import app.filters.InitFilters
import app.filters.ResetFilters
import app.search.model.SearchResult
import app.util4.Outcome
import app.util4.getOrNull
import search.serp.state.SearchScreenState

/**
 * Неизменяемое представление поисковой сессии внутри приложения.
 *
 * Хранит:
 *  • [searchState] — Outcome с SearchScreenState;
 *  • сохранённые фильтры.
 */
class SearchState private constructor(
    internal val searchState: Outcome<SearchScreenState>,
    private val savedFilters: SearchFiltersHolder?,

) {


    companion object {
        /**
         * One shared instance with an empty outcome and no saved filters.
         */
        private val EMPTY = SearchState(Outcome.Empty, null)

        /** Пустое состояние. */
        val empty get() = EMPTY

    }

    private fun copyWith(
        searchState: Outcome<SearchScreenState> = this.searchState,
        savedFilters: SearchFiltersHolder? = this.savedFilters,
    ): SearchState {
        return SearchState(
            searchState = searchState,
            savedFilters = savedFilters
        )
    }

    private fun filtersFor(searchResult: SearchScreenState): SearchFiltersHolder {
        return SearchResultBuilder(searchResult).invoke()
    }

    fun reduce(
        action: FilterAction,
    ): SearchState {
        val reduced = searchState.map {
            it.reduce(action)
        }

        return when (action) {
            ApplyChanges, ResetFilters -> {
                // If the reduced outcome holds no screen state, the previously saved filters are
                // kept.
                val searchResult = reduced.getOrNull()

                val filters = when (searchResult) {
                    null -> savedFilters
                    else -> filtersFor(searchResult)
                }

                SearchState(
                    searchState = reduced,
                    savedFilters = filters,
                )
            }

            is InitFilters -> {
                // The screen state is not reduced here; only the saved filters are replaced with
                // ones built from the action.
                SearchState(
                    searchState = searchState,
                    savedFilters = SearchFiltersHolder(createFilters(action)),
                )
            }

            else -> SearchState(
                searchState = reduced,
                savedFilters = savedFilters,
            )
        }
    }

    /**
     * Обновить searchState.
     *
     * @return новое состояние
     */
    fun withSearchState(
        newSearchState: Outcome<SearchResult>,
        keepFilters: Boolean,
    ) = when (newSearchState) {
        is Outcome.Success -> {
            val searchResult = newSearchState.unwrap()

            val searchScreenState = SearchResultStateProvider(
                searchResult = searchResult,
                previousFilters = when {
                    // Previous filters are passed only when keepFilters is true and some were
                    // saved; otherwise the new screen state is built without them.
                    savedFilters != null && keepFilters -> savedFilters
                    else -> null
                },
            ).invoke()


            // On success the saved filters are always rebuilt from the new screen state, so
            // earlier saved filters are dropped.
            SearchState(
                searchState = Outcome.Success(searchScreenState),
                savedFilters = filtersFor(searchScreenState),
            )
        }

        is Outcome.Failure -> copyWith(newSearchState)
        is Outcome.Empty -> copyWith(newSearchState)
        else -> copyWith(Outcome.Loading)
    }
}
