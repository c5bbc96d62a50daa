/*
 * Closed set of screen events, so a when over SerpEvent can match every case. Object cases carry
 * no data, while the data classes carry the clicked flight data, a group id or the chosen sorting
 * variant.
 */
package app.component6

import app.search.filter3.Sorting
import app.search.model4.DirectFlightUiData

sealed interface SerpEvent {
    data object OnSerpDisplayed : SerpEvent

    data object OnSearchBarAnimationFinished : SerpEvent

    data object OnSearchLineClick : SerpEvent

    data object OnFiltersClick : SerpEvent

    data object OnClearFiltersClick : SerpEvent

    data class OnDirectFlightClick(val uiData: DirectFlightUiData) : SerpEvent

    data class OnSearchVariantItemClick(val groupId: String) : SerpEvent

    data object OnBraraRiaClick : SerpEvent

    data object OnBraraRiaItemClick : SerpEvent

    data object OnCancelBraraRiaClick : SerpEvent

    data class OnSortSelected(val variant: Sorting.SortingVariant) : SerpEvent
}
