/*
 * Search results state with destination and search-bar text; its animation defaults to
 * ANIMATE_FINISH and its BraraRia state to NONE.
 */
package app.search.model4

import text.UiText

data class EmptyErrorSearchResultsUiState(
    override val destinationInCityName: UiText,
    override val searchBarText: SearchBarItem?,
    override val searchBarAnimationState: SearchBarAnimationState = SearchBarAnimationState.ANIMATE_FINISH,
    override val braraRiaState: BraraRiaState = BraraRiaState.NONE
) : SearchResultsState
