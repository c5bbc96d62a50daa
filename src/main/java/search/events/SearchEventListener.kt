/*
 * Listener for search screen events: query edits, submission, start, cancellation, removal, mode
 * toggles, sorting, state changes and shown results or advertisements. Methods with empty bodies
 * are optional no-ops; sorting, cancellation, advertisements, shown results and query removal have
 * no default and must be implemented.
 */
package search.events

import app.search.filter3.Sorting
import app.search.model.SearchPage
import app.search.query.SearchQuery

interface SearchEventListener {

    fun onQueryChanged(
        searchQuery: SearchQuery,
    ) {
    }

    fun onSearchTypeToggled(
        query: SearchQuery,
        type: SearchMode,
        isSelected: Boolean
    ) {
    }

    /**
     * @param searchState - последнее состояние поисковой страницы с фильтрами, сортировками, результатами
     */
    fun onStateChanged(searchState: SearchPage) {
    }

    fun onSearchSubmitted(searchQuery: SearchQuery) {

    }

    fun onSearchStarted(searchQuery: SearchQuery) {

    }

    fun onSortingChanged(
        query: SearchQuery,
        sorting: Sorting,
    )

    fun onSearchCancelled(
        searchQuery: SearchQuery,
    )

    fun onAdvertisementsShown(
        searchState: SearchPage,
        advertisements: List<String>,
    )

    /**
     * boosters and vendors describe what was shown at which result position; source may be null.
     */
    fun onResultsShown(
        searchState: SearchPage,
        source: String?,
        boosters: List<BoosterSlot>,
        vendors: List<NamedSlot>,
    )

    fun onQueryRemoved(
        searchQuery: SearchQuery,
    )

    fun onStateRestored(searchState: SearchPage) {

    }

    /**
     * Search modes that onSearchTypeToggled switches on or off through isSelected.
     */
    enum class SearchMode {
        DIRECT,

        ONLY_BAGGAGE,

    }
}
