package app.resources3

import app.component6.ResultsBlockEvent
import app.filters.FilterStore
import app.filters.SearchController
import app.search.filter3.Sorting
import app.search.model.SearchPage
import app.util4.Outcome
import search.events.BoosterSlot
import search.events.NamedSlot
import search.events.SearchEventListener
import search.events.SearchEventListener.SearchMode
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable

class SearchEventHandler(
    searchSession: SearchController,
    private val analytics: SearchEventListener,
) {

    /**
     * The filter store is taken once at construction, and every observation below uses that same
     * store.
     */
    private val filters: FilterStore = searchSession.filters

    /**
     * Each observe call builds its own chain over the filter results. Arguments such as the event,
     * sorting or mode are captured when the call is made.
     */
    fun observeResultsShown(): Completable {
        return withLatestSuccess { success -> analytics.onStateRestored(success.value) }
    }

    fun observeEvent(event: ResultsBlockEvent): Completable {
        return withLatestSuccess { success ->
            val query = success.value.extras.searchParams

            when (event) {
                ResultsBlockEvent.DirectBlockShowedEvent -> analytics.onSearchStarted(query)
                ResultsBlockEvent.ShowMoreClickedEvent -> analytics.onSearchSubmitted(query)
                ResultsBlockEvent.HideClickedEvent -> analytics.onSearchCancelled(query)
            }
        }
    }

    fun observeExtras(): Completable {
        return withLatestSuccess { success -> analytics.onQueryChanged(success.value.extras.searchParams) }
    }

    fun observeStart(): Completable {
        return withLatestSuccess { success -> analytics.onStateChanged(success.value) }
    }

    fun observeSearchType(type: SearchMode): Completable {
        return withLatestSuccess { (searchState) ->
            val isChecked = when (type) {
                SearchMode.ONLY_BAGGAGE -> searchState.primaryOptions.currencyInfo.onlyWithBaggage.enabled
                // With no segments, all returns true, so DIRECT reports checked.
                SearchMode.DIRECT -> searchState.primaryOptions.fareBreakdown.all {
                    it.transfersCount.isZero
                }
            }

            analytics.onSearchTypeToggled(searchState.extras.searchParams, type, isChecked)
        }
    }

    fun observeDetails(): Completable {
        return withLatestSuccess { success -> analytics.onQueryRemoved(success.value.extras.searchParams) }
    }

    fun observeSorting(sorting: Sorting): Completable {
        return withLatestSuccess { success ->
            analytics.onSortingChanged(success.value.extras.searchParams, sorting)
        }
    }

    /**
     * Unlike the observe methods, this sends at once with the page the caller passes, not one
     * taken from the filter results.
     */
    fun reportSearch(
        searchState: SearchPage,
        source: String?,
        boosters: List<BoosterSlot>,
        vendors: List<NamedSlot>,
    ) {
        analytics.onResultsShown(searchState, source, boosters, vendors)
    }

    fun reportAdvertisements(searchState: SearchPage, advertisements: List<String>) {
        analytics.onAdvertisementsShown(searchState, advertisements)
    }

    // Runs the block once for the first successful result after a 200 ms window
    @Suppress("UNCHECKED_CAST")
    private fun withLatestSuccess(block: (Outcome.Success<SearchPage>) -> Unit): Completable {
        return filters.observeResults()
            .ofType(Outcome.Success::class.java)
            .throttleWithTimeout(200L, TimeUnit.MILLISECONDS)
            .firstElement()
            .doOnSuccess { block(it as Outcome.Success<SearchPage>) }
            .ignoreElement()
    }

}
