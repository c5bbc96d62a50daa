/*
 * Search results state for an unexpected error, carrying the destination name and search bar text.
 */
package app.search.model4

import text.UiText

data class UnexpectedErrorSearchResultsUiState(
    override val destinationInCityName: UiText,
    override val searchBarText: SearchBarItem?,
    override val searchBarAnimationState: SearchBarAnimationState = SearchBarAnimationState.ANIMATE_FINISH,
    override val braraRiaState: BraraRiaState = BraraRiaState.NONE,
) : SearchResultsState
