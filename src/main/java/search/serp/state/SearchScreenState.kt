/*
 * Tracks three filtered views of one search result: a default, an applied view and a modified
 * draft that is being edited. reduce routes each FilterAction to a copy with updated views. Filter
 * edits change only the draft, ApplyChanges promotes the draft, DiscardChanges reverts it to the
 * applied view and ResetFilters returns both to the default. Instances are not mutated; every
 * change goes through the private copy.
 */
package search.serp.state

import app.filters.ApplyChanges
import app.filters.DiscardChanges
import app.filters.FilterAction
import app.filters.ResetFilters
import app.filters.TripFilterAction
import app.journey2.SearchValueSpaces
import app.search.model.SearchExtras
import app.search.model.SearchPage
import app.search.model.SearchResult
import app.search.model.TripDetails

internal class SearchScreenState(
    private val searchResult: SearchResult,
    private val filtersValueSpace: SearchValueSpaces,
    private val defaultState: FilteredStateImpl,
    private val appliedState: FilteredStateImpl = defaultState,
    private val modifiedState: FilteredStateImpl = defaultState
) : SearchPage {

    /**
     * modifiedState keeps its value, so afterwards the applied and modified properties point to
     * the same instance.
     */
    private fun applyModifiedFilters(): SearchScreenState =
        copy(appliedState = modifiedState, modifiedState = modifiedState)

    private fun resetModifiedToApplied(): SearchScreenState =
        copy(modifiedState = appliedState)


    /**
     * Returns this when the draft's applyAction gives an equal state. Equality compares filters,
     * and carrierInfo comes from filters, so a change to sorting alone still yields a new copy.
     */
    private fun SearchScreenState.applyAction(action: TripFilterAction): SearchScreenState {
        val updatedFiltered = modifiedState.applyAction(action)
            .takeIf { it != modifiedState }
            ?: return this

        return copy(modifiedState = updatedFiltered)
    }

    private fun resetToDefault(): SearchScreenState {
        return copy(appliedState = defaultState, modifiedState = defaultState)
    }

    private fun copy(
        defaultState: FilteredStateImpl = this.defaultState,
        appliedState: FilteredStateImpl = this.appliedState,
        modifiedState: FilteredStateImpl = this.modifiedState
    ): SearchScreenState = SearchScreenState(
        searchResult = searchResult,
        filtersValueSpace = filtersValueSpace,
        defaultState = defaultState,
        appliedState = appliedState,
        modifiedState = modifiedState
    )

    override val messages: List<String> get() = searchResult.messages

    override val request: SearchValueSpaces get() = filtersValueSpace

    /**
     * True while the draft differs from the applied view in currency, fare breakdown or carrier
     * sorting. For example, editing only the sorting makes this true until ApplyChanges or
     * DiscardChanges.
     */
    override val isComplete: Boolean get() = appliedState.hasChanges(modifiedState)

    private fun TripDetails.hasChanges(other: TripDetails): Boolean {
        return currencyInfo != other.currencyInfo
                || fareBreakdown != other.fareBreakdown
                || carrierInfo != other.carrierInfo
    }

    override val status: TripDetails get() = filtersValueSpace.searchCriteria

    /**
     * Uses the same three-field comparison, but between the applied view and the criteria held in
     * the value space.
     */
    override val isLoading: Boolean get() = appliedState.hasChanges(filtersValueSpace.searchCriteria)

    override val extras: SearchExtras get() = searchResult.extras

    override val primaryOptions get() = appliedState

    override val secondaryOptions get() = modifiedState

    /**
     * Branches are checked in order, so the first matching type wins; any other action returns
     * this unchanged.
     */
    fun reduce(action: FilterAction): SearchScreenState {
        return when (action) {
            is ApplyChanges -> applyModifiedFilters()
            is DiscardChanges -> resetModifiedToApplied()
            is ResetFilters -> resetToDefault()
            is TripFilterAction -> applyAction(action)
            else -> this
        }
    }
}
