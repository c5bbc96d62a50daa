/*
 * Loading state whose search-bar animation is fixed to ANIMATE_LOADING by a getter, so neither the
 * constructor nor copy can change it.
 */
package app.search.model4

import text.UiText

data class LoadingSearchResultsUiState(
    override val destinationInCityName: UiText,
    override val searchBarText: SearchBarItem?,
    override val braraRiaState: BraraRiaState = BraraRiaState.NONE,
    val isOneWayTrip: Boolean
) : SearchScreenState {
    override val searchBarAnimationState: SearchBarAnimationState
        get() = SearchBarAnimationState.ANIMATE_LOADING
}
