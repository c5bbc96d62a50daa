/*
 * Holds the Compose UI state for the price chart and turns a tap on a chart date into a new
 * search. When the config enables the chart, it subscribes to the chart-item stream at
 * construction. Each distinct list is mapped into PriceChartUiState and reported to analytics. A
 * click looks up the item by index, writes its dates into the current search query, waits 200 ms,
 * runs the search for the results screen and then observes selection analytics. Every subscription
 * goes into one buffer, which onCleared clears.
 */
package pricechart

import app.config5.AppConfigRepo
import androidx.compose.runtime.mutableStateListOf
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import app.filters.SearchController
import app.screen.Screen
import app.search3.SearchLauncher
import app.search3.SearchQuerySetter
import chart.ChartDateUiState
import chart.ChartUiEvent
import chart.PriceChartUiState
import search.pricechart.PriceChartPresenter as PriceChartAnalytics
import chart.mapper.ChartDateUiStateMapper
import io.reactivex.rxjava3.kotlin.subscribeBy
import price.chart.CategoryItem
import price.chart.EmptyPriceChartItem
import price.chart.FilledPriceChartItem
import price.chart.PlaceholderItem
import price.usecase.GetPriceChartState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class PriceChartPresenter(
    private val searchSession: SearchController,
    private val performSearch: SearchLauncher,
    private val setSearchQueryUseCase: SearchQuerySetter,
    private val chartDateUiStateMapper: ChartDateUiStateMapper,
    private val priceChartAnalytics: PriceChartAnalytics,
    getPriceChartState: GetPriceChartState,
    configRepo: AppConfigRepo,
) : PriceChartStore, ItemSink {
    private val buffer = BufferedItemSink()

    private val mutableState = mutableStateOf(PriceChartUiState())
    override val priceChartState: State<PriceChartUiState> = mutableState
    /**
     * Reads the same state object that mutableState writes.
     */
    private val state get() = priceChartState


    init {
        // If the chart is disabled, no stream is subscribed and the state keeps its default
        // PriceChartUiState().
        if (configRepo.currentConfig.isPriceChartEnabled()) {
            getPriceChartState()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onItemsLoaded(it) }
                .also { it.add() }
        }
    }

    override fun add(disposable: Disposable) {
        buffer.add(disposable)
    }

    override fun disposeSubscriptions() {
        buffer.clear()
    }

    override fun onCleared() {
        disposeSubscriptions()
    }

    private fun onItemsLoaded(items: List<CategoryItem>) {
        mutableState.value = items.toUiState()

        priceChartAnalytics.trackItems(items).subscribe().also {
            it.add()
        }
    }

    private fun onItemClicked(item: ChartDateUiState) {
        // The index of a date entry is its position in chartItems, because toUiState builds both
        // lists from the same mapIndexed pass.
        val categoryItem = state.value.chartItems[item.index]
        val (thereDate, backDate) = when (categoryItem) {
            is EmptyPriceChartItem -> Pair(
                categoryItem.thereDate,
                categoryItem.backDate,
            )

            is FilledPriceChartItem -> Pair(
                categoryItem.thereDate,
                categoryItem.backDate,
            )

            // Placeholders start no search.
            PlaceholderItem -> return
        }

        // Takes the current query once, stores it with the tapped dates and waits 200 ms. Only
        // then does it launch the search and subscribe to selection analytics for the item; errors
        // are only printed.
        searchSession.searchQuery.firstElement()
            .flatMapCompletable { setSearchQueryUseCase.setSearchQuery(it.withDates(departureDate = thereDate, returnDate = backDate)) }
            .andThen(Completable.timer(200L, TimeUnit.MILLISECONDS))
            .andThen(performSearch.search(Screen.SERP))
            .flatMapObservable { priceChartAnalytics.observeSelection(categoryItem) }
            .subscribeBy(onError = Throwable::printStackTrace)
            .also { it.add() }
    }

    private fun List<CategoryItem>.toUiState(): PriceChartUiState {
        val uiDates = this.mapIndexed { index, categoryItem ->
            chartDateUiStateMapper.map(
                index = index,
                categoryItem = categoryItem,
            )
        }
        // On the first load there are no dates, so a new snapshot list is built and isLoading is
        // set to true. Later loads reuse the existing list and write only changed entries: with
        // three dates where only index 1 differs, only dates[1] is assigned.
        val isDefault = state.value.dates.isEmpty()
        val dates = if (isDefault) {
            mutableStateListOf(*uiDates.toTypedArray())
        } else {
            val dates = state.value.dates

            uiDates.forEachIndexed { index, uiDate ->
                if (dates[index] != uiDate) {
                    dates[index] = uiDate
                }
            }

            dates
        }
        // Other fields of the previous state are kept by the copy.
        return state.value.copy(
            chartItems = this,
            dates = dates,
            isLoading = isDefault,
        )
    }

    /**
     * OnChartItemClick is the only event handled.
     */
    override fun onTriggerPriceChartEvent(event: ChartUiEvent) {
        when (event) {
            is ChartUiEvent.OnChartItemClick -> onItemClicked(event.item)
        }
    }

    companion object
}
