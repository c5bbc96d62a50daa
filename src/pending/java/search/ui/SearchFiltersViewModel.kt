package search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import app.config5.AppConfigRepo
import currency.CurrencyTool
import app.fragment.BaseViewModel
import app.filters.ApplyChanges
import app.filters.DiscardChanges
import app.filters.FilterChange
import app.filters.ResetFilters
import app.filters.SearchController
import app.filters.SortingChange
import app.model.TransportMode
import app.resources3.SearchEventHandler
import app.search.filter3.OnlyWithBaggageFilter
import app.search.filter3.Sorting
import app.search.filter3.TransportModeFilter
import app.search.model.SearchPage
import app.ui.combinePair
import app.ui.toLiveData
import io.reactivex.rxjava3.core.Observable
import app.util4.Outcome as SearchState
import search.transport.TransportCategoryResolver
import search.transport.TransportCategory as TransportState

/**
 * Bridge between the filters screen and [SearchController]:
 * dispatches filter changes to [SearchController] and exposes its state as LiveData.
 */
class SearchFiltersViewModel(
    private val searchRouter: SchedulerProvider,
    private val analyticsAggregator: SearchEventHandler,
    appConfigurationRepo: AppConfigRepo,
    private val searchSession: SearchController,
    private val currencyTool: CurrencyTool,
    private val transportStateMapper: TransportCategoryResolver
) : BaseViewModel() {

    /**
     * Every mapper below reads the SearchPage taken out here. A Success whose value is not a
     * SearchPage fails the cast in successStateOf.
     */
    private val successStates = searchSession.filters.observeResults()
        .ofType(SearchState.Success::class.java)
        .map(::successStateOf)
        .replay(1)
        .refCount()

    // ofType only yields the raw Success class, the payload type is restored here
    @Suppress("UNCHECKED_CAST")
    private val searchStates = searchSession.filters.observeResults()
        .ofType(SearchState.Success::class.java)
        .replay(1)
        .refCount() as Observable<SearchState.Success<SearchPage>>
    /**
     * Emits the page's Sorting, not a route. The screen reads it through getRouteData.
     */
    private val routeData = successStates
        .map(::routeOf)
        .distinctUntilChanged()
        .toLiveData()
    /**
     * The resolver gets the whole Success state rather than the page, and baggageState reuses its
     * result.
     */
    private val transportState = searchStates
        .map(transportStateMapper::invoke)
    private val transportStateData = transportState
        .toLiveData()
    /**
     * The second value is false only for ONLY_RZD. For example, a rail-only search pairs the
     * baggage filter with false.
     */
    private val baggageState = successStates
        .map(::baggageOf)
        .distinctUntilChanged()
        .toLiveData()
        .combinePair(transportStateData.map(::isNotRzdOnly))
    private val selectedExtrasCount = successStates
        .map(::extrasCountOf)
        .distinctUntilChanged()
        .toLiveData()
    private val priceLabel = successStates
        .map { buildPriceLabel(this, it) }
        .distinctUntilChanged()
        .toLiveData()
    private val allowedTransportModes = successStates
        .map(::extractModes)
        .distinctUntilChanged()
        .toLiveData()
    private val selectedTransportModes = successStates
        .map(::selectedModesOf)
        .distinctUntilChanged()
        .toLiveData()
    private val rzdFilterEnabled = Observable
        .combineLatest(
            successStates.map(::extractAllowedModes),
            appConfigurationRepo.configStream.map { it.rzdEnabled },
            { modes, enabled -> isRzdFilterEnabled(modes, enabled) }
        )
        .toLiveData()
    private val newFilterMarkerVisible = Observable
        .combineLatest(
            successStates.map(::extractAllowedModesForMarker),
            appConfigurationRepo.configStream.map { it.showNewFilterMarker },
            { modes, showMarker -> isNewFilterMarkerVisible(modes, showMarker) }
        )
        .toLiveData()

    fun getAllowedTransportModes(): LiveData<Set<TransportMode>> = allowedTransportModes

    fun getPriceLabel(): LiveData<Pair<Int?, String>> = priceLabel

    fun getBaggageState(): LiveData<Pair<OnlyWithBaggageFilter, Boolean>> = baggageState

    fun getRouteData(): LiveData<Sorting> = routeData

    fun getRzdFilterEnabled(): LiveData<Boolean> = rzdFilterEnabled

    fun getSelectedTransportModes(): LiveData<Set<TransportMode>> = selectedTransportModes

    fun getSelectedExtrasCount(): LiveData<Int> = selectedExtrasCount

    /**
     * ApplyChanges is the only dispatch chain here that gets the provider's scheduler and a
     * reportAnalytics callback.
     */
    fun applyFilters() {
        add(
            searchSession.filters
                .dispatch(ApplyChanges)
                .doOnComplete { reportAnalytics() }
                .andThen(searchRouter.getScheduler())
                .subscribe()
        )
    }

    /**
     * The setters only dispatch the change. ApplyChanges is sent by applyFilters alone.
     */
    fun setWithBaggage(isWithBaggage: Boolean) {
        add(
            searchSession.filters
                .dispatch(FilterChange(OnlyWithBaggageFilter(isWithBaggage)))
                .subscribe()
        )
    }

    fun getNewFilterMarkerVisible(): LiveData<Boolean> = newFilterMarkerVisible

    fun setTransportModes(transportModes: Set<TransportMode>) {
        add(
            searchSession.filters
                .dispatch(FilterChange(TransportModeFilter(transportModes)))
                .subscribe()
        )
    }

    fun selectVariant(variant: Sorting.SortingVariant) {
        add(
            searchSession.filters
                .dispatch(SortingChange(Sorting(variant)))
                .subscribe()
        )
    }

    fun resetTransportModes() {
        add(
            searchSession.filters
                .dispatch(DiscardChanges)
                .subscribe()
        )
    }

    fun resetFilters() {
        add(
            searchSession.filters
                .dispatch(ResetFilters)
                .subscribe()
        )
    }

    /**
     * The start event runs in its own chain, held by add like every dispatch in this class.
     */
    private fun reportAnalytics() {
        add(
            analyticsAggregator.observeStart().subscribe()
        )
    }

    companion object {

        ///////////////////////////////////////////////////////////////////////////
        /*         Business Logic & mappings we need in this view model!         */
        ///////////////////////////////////////////////////////////////////////////

        private fun extractAllowedModes(it: SearchPage): Set<TransportMode> {
            return it.request.transportOptions.value
        }

        private fun isRzdFilterEnabled(
            allowedTransportModes: Set<TransportMode>,
            isRzdEnabled: Boolean
        ): Boolean {
            // This needs the config flag on and at least two allowed modes. A single-mode or empty
            // set gives false.
            return isRzdEnabled && allowedTransportModes.size > 1
        }

        private fun selectedModesOf(page: SearchPage): Set<TransportMode> {
            return page.secondaryOptions.currencyInfo.transportModes.value
        }

        private fun extrasCountOf(page: SearchPage): Int {
            // Counts the per-trip filters, one per trip, so a page without trips gives 0.
            return page.secondaryOptions.trips.size
        }

        /**
         * Reads the same request field as extractAllowedModes and extractAllowedModesForMarker.
         */
        private fun extractModes(it: SearchPage): Set<TransportMode> {
            return it.request.transportOptions.value
        }

        /**
         * This is an unchecked cast. A Success carrying another payload type throws
         * ClassCastException here.
         */
        private fun successStateOf(it: SearchState.Success<*>): SearchPage {
            return it.value as SearchPage
        }

        private fun routeOf(it: SearchPage): Sorting {
            return it.secondaryOptions.sorting
        }

        private fun baggageOf(it: SearchPage): OnlyWithBaggageFilter {
            return it.secondaryOptions.currencyInfo.onlyWithBaggage
        }

        private fun isNotRzdOnly(state: TransportState): Boolean {
            // Any state other than ONLY_RZD counts as not rail-only.
            return state != TransportState.ONLY_RZD
        }

        private fun buildPriceLabel(
            vm: SearchFiltersViewModel,
            page: SearchPage
        ): Pair<Int?, String> {
            val fare = page.secondaryOptions
            // A null price gives an empty label while the count still passes through. For example,
            // count 12 with no price gives 12 to "".
            return fare.count to fare.price?.let { vm.currencyTool.format(it) }.orEmpty()
        }

        private fun extractAllowedModesForMarker(it: SearchPage): Set<TransportMode> {
            return it.request.transportOptions.value
        }

        private fun isNewFilterMarkerVisible(
            allowedTransportModes: Set<TransportMode>,
            showNewFilterMarker: Boolean
        ): Boolean {
            // TRAIN alone gives false even with the flag on. TRAIN plus any other mode with the
            // flag on gives true.
            return showNewFilterMarker &&
                allowedTransportModes.size > 1 &&
                allowedTransportModes.contains(TransportMode.TRAIN)
        }
    }
}
