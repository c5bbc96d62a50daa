package app.search.filter2

import app.filters.SearchController
import app.model.TransportMode
import app.search.model.SearchPage
import app.util4.Outcome
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.utils.justObservable
import flags.FeatureFlagSource as TrainFilterVisibilitySource

class TrainFilterToggle(
    private val searchSession: SearchController,
) : TrainFilterVisibilitySource {

    /**
     * Emits true only when the toggle is on, isZenvinex is true and the latest search result
     * contains a train.
     */
    override fun observeFlag(isZenvinex: Boolean): Observable<Boolean> {
        return Observable.combineLatest(
            featureToggleFlow(),
            searchSession.filters.observeResults(),
        ) { isEnabled, searchState ->
            isTrainFilterVisible(isEnabled, searchState, isZenvinex)
        }.distinctUntilChanged()
    }

    private fun featureToggleFlow(): Observable<Boolean> {
        return searchSession.filterState.trainFilterEnabled.justObservable()
    }

    private fun isTrainFilterVisible(
        isEnabled: Boolean,
        searchResult: Outcome<SearchPage>,
        isZenvinex: Boolean,
    ): Boolean {
        // Any result other than Success hides the filter.
        val containsTrain = when (searchResult) {
            is Outcome.Success -> hasTrainSegment(searchResult) || allSegmentsFlagged(searchResult)
            else -> false
        }

        return isEnabled && containsTrain && isZenvinex
    }

    // В каждом варианте есть хотя бы один маршрут с отмеченной поездкой
    private fun allSegmentsFlagged(searchResult: Outcome.Success<SearchPage>): Boolean {
        // An empty successful page does not count as containing a train.
        return searchResult.unwrap()
            .primaryOptions.items
            .let { items -> items.isNotEmpty() && items.all { it.variants.any { route -> route.trips.any { trip -> trip.isTrainOnly } } } }
    }

    private fun hasTrainSegment(searchResult: Outcome.Success<SearchPage>): Boolean {
        // True as soon as any route of any item lists TRAIN among its carriers.
        return searchResult.unwrap().primaryOptions.items
            .any { variant -> variant.variants.any { segment -> TransportMode.TRAIN in segment.carriers } }
    }
}
