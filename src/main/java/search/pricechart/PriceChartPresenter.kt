/*
 * Reports price chart analytics once search results exist: both public methods wait for the first
 * Success outcome from the controller's filtered results and pass its page value, with the chart
 * items, to the analytics object.
 */
package search.pricechart

import app.filters.SearchController
import app.search.model.SearchPage
import app.util4.Outcome as Search
import app.util4.Outcome.Success
import analytics.PriceChartAnalytics
import price.chart.CategoryItem
import price.chart.PlaceholderItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class PriceChartPresenter(private val searchSession: SearchController, private val priceChartAnalytics: PriceChartAnalytics) {

    /**
     * Lets only Success outcomes through, so the later reads of value always see a successful
     * result.
     */
    private object ResultStatePredicate : (Search<SearchPage>) -> Boolean {
        override fun invoke(it: Search<SearchPage>): Boolean {
            return it is Success
        }
    }

    // Emits only the first search state accepted by ResultStatePredicate.
    private fun firstFilteredState() = searchSession.filters.observeResults().filter(ResultStatePredicate).take(1)

    /**
     * Emits at most one Unit, after the first Success; if none ever arrives, nothing is tracked.
     */
    fun observeSelection(selectedItem: CategoryItem): Observable<Unit> =
            firstFilteredState().map { trackSelection(selectedItem, it) }

    private fun trackSelection(selectedItem: CategoryItem, searchState: Search<SearchPage>) =
            priceChartAnalytics.trackSelection(searchState.value, selectedItem)


    // Nothing is tracked while any placeholder item is in the list.
    fun trackItems(items: List<CategoryItem>): Completable =
            if (items.any { it is PlaceholderItem }) {
                Completable.complete()
            } else {
                // take(1) ends the stream after one Success, so the items are tracked once and the
                // Completable then finishes.
                firstFilteredState().flatMapCompletable { priceChartAnalytics.trackItems(it.value, items); Completable.complete() }
            }
}
