/*
 * Contract shared by search screen states; its companion builds the starting loading state.
 */
package app.search.model4

import text.UiText

sealed interface SearchScreenState {

    val destinationInCityName: UiText
    val searchBarText: SearchBarItem?
    val searchBarAnimationState: SearchBarAnimationState
    val braraRiaState: BraraRiaState

    // Singleton providing defaults
    companion object SearchScreenDefaults {
        // Default state for the initial state
        fun createDefault(): LoadingSearchResultsUiState {
            // Builds it with a no-argument UiText.of() destination, no bar content and a one-way
            // trip.
            return LoadingSearchResultsUiState(
                destinationInCityName = UiText.of(),
                searchBarText = null,
                isOneWayTrip = true,
            )
        }
    }
}
