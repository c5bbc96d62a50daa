/*
 * Drives the search results screen by copying a results state stream into a Compose state that the
 * UI reads through stateFlow. handleEvent turns each SerpEvent into filter dispatches, sorting
 * changes, itinerary navigation, analytics calls or price-subscription steps. Every Rx chain it
 * starts is passed to add, so the base view model can dispose it. The subscription bell moves
 * through BraraRiaState: NO_INTERACTIVE while a request runs, ACTIVATED or SELECTED afterwards,
 * and back to AVAILABLE on failure or unsubscribe. The baggage, direct and sorting handlers
 * dispatch their change first and ApplyChanges second.
 */
package app.component6

import account.AccountView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.fragment.BaseViewModel
import app.filters.ApplyChanges
import app.filters.FilterChange
import app.filters.ResetFilters
import app.filters.SearchController
import app.filters.SearchSessionRepository
import app.filters.SortingChange
import app.inject.SearchActions
import app.resources3.SearchEventHandler
import app.search.filter3.OnlyWithBaggageFilter
import app.search.filter3.Sorting
import app.search.filter3.TransferMiscOptionsFilter
import app.search.filter3.TransfersCountFilter
import app.search.model.PromoType
import app.search.model.SearchPage
import app.search.model.SearchVariantGroup
import app.search.model4.DirectFlightUiData
import app.search.model4.EmptyErrorSearchResultsUiState
import app.search.model4.EmptyFilteredSearchResultsUiState
import app.search.model4.LoadingSearchResultsUiState
import app.search.model4.BraraRiaState
import app.search.model4.SearchBarAnimationState
import app.search.model4.SearchResultsListUiState
import app.search.model4.SearchScreenState
import app.search.model4.UnexpectedErrorSearchResultsUiState
import app.search.pricesubs.BraraRiaInteractor
import app.search.pricesubs.PriceSubsFilterChecker
import app.search.pricesubs.SearchSubscriptionStateSource
import app.search.pricesubs.SubscriptionQueryFunction
import app.search.presenter.StateSource
import app.search.query.SearchQuery
import app.ui.isAtLeast33
import app.util4.Outcome
import io.reactivex.rxjava3.kotlin.zipWith
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams
import itinerary.ItineraryRouteType
import pricechart.PriceChartStore
import app.subscription.BraraRiaState as SubscribeResult
import app.subscription.UnsubscribeState as UnsubscribeResult
import search.events.SearchEventListener
import search.tracking.SearchSessionAnalytics
import search.transport.SearchTransportFilter
import subscriptions.analytics.SubscriptionAnalytics
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Implements StateSource and PriceChartStore by delegation, so calls on those interfaces go
 * straight to the injected delegates. source is handed to observeState, with null turned into an
 * empty string.
 */
class SearchResultsViewModel(
    private val searchSession: SearchController,
    private val router: SearchActions,
    private val analyticsAggregator: SearchEventHandler,
    private val searchResultsStateDelegate: StateSource,
    private val priceChartStateDelegate: PriceChartStore,
    private val searchIdHelper: SearchSessionRepository,
    private val source: String?,
    private val restoreSearchSessionUseCase: SearchTransportFilter,
    private val subscribeToPriceUseCase: SubscriptionQueryFunction,
    private val unsubscribeFromPriceUseCase: SearchSubscriptionStateSource,
    private val braraRiaAnalytics: SearchSessionAnalytics,
    private val rzdFlagForSubscriptionUseCase: PriceSubsFilterChecker,
    private val subscriptionInteractor: BraraRiaInteractor,
    account: AccountView,
) : BaseViewModel(), StateSource by searchResultsStateDelegate, PriceChartStore by priceChartStateDelegate {

    /**
     * Starts as the loading state from createInitialState and is replaced by each distinct value
     * from the results stream. stateFlow exposes the same object read-only, so the UI sees every
     * write made here.
     */
    private val state: MutableState<SearchScreenState> = mutableStateOf(createInitialState())
    val stateFlow: State<SearchScreenState> = state

    // Set after an authorization request; the bell click is repeated once account data arrives.
    private var bellPending = false

    /**
     * Fed with Unit by OnSerpDisplayed each time the results are shown, which starts the
     * subscription check in init.
     */
    private val refreshSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    init {
        // Falls back to AVAILABLE when the current search is no longer among the price subscriptions.
        add(
            refreshSubject.observeOn(Schedulers.io())
                .filter { stateFlow.value.braraRiaState.isActive }
                .flatMap {
                    // The subscription list becomes an Observable so it can be zipped with the
                    // query stream. Zip pairs the nth list with the nth query, so one check runs
                    // per pair.
                    val subscriptions = subscriptionInteractor.getAllPriceSubscriptions()
                        .toObservable()
                    val searchQuery = searchSession.searchQuery
                    subscriptions.zipWith(searchQuery)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The current query is turned into a search id and compared with each
                    // subscription's id. For example, if the subscriptions hold ids A and B and
                    // the query maps to C, the bell returns to AVAILABLE. If the query maps to A,
                    // the state is left unchanged.
                    val searchId = formatSearchQuery(it.second)
                    val activeSubscriptions = it.first
                    if (!activeSubscriptions.any { sub -> sub.searchId == searchId }) {
                        setSubState(BraraRiaState.AVAILABLE)
                    }
                }
        )

        // distinctUntilChanged drops consecutive equal states, so the Compose state is not
        // reassigned with a value equal to the current one.
        add(
            searchResultsStateDelegate.observeState(source.orEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe {
                    state.value = it
                }
        )

        // Completes the authorization detour: when sign-in state changes while a bell click is
        // waiting, that click is replayed.
        account.subscribe(
            onSignedInChange = {
                if (bellPending) {
                    // The flag is cleared before the replay, so the click repeats only once, even
                    // if the replay asks for authorization again and sets the flag anew.
                    bellPending = false
                    onBellPressed()
                }
            },
        )
    }

    /**
     * Runs this view model's onCleared logic before the base class disposes its subscriptions.
     */
    override fun clearDisposables() {
        onCleared()
        super.clearDisposables()
    }

    /**
     * Handles OnFiltersClick. Because of andThen, the analytics extras are observed only after
     * clearResults completes.
     */
    private fun observeRouteUpdates() {
        add(
            router.clearResults()
                .andThen(analyticsAggregator.observeExtras())
                .subscribe()
        )
    }

    /**
     * A direct flight opens the itinerary of its minPriceGroupId together with its alternative
     * groups, using the DIRECT_ROUTE route type.
     */
    private fun onDirectFlightClicked(uiData: DirectFlightUiData) {
        openItinerary(uiData.minPriceGroupId, uiData.alternativeGroupIds, isFromDirectFlight = true)
    }

    /**
     * An active bell goes to the unsubscribe confirmation, and any other state goes to the
     * subscribe attempt. The subscribe attempt proceeds only from AVAILABLE, so clicks during
     * NO_INTERACTIVE do nothing.
     */
    private fun onBellClick(source: SubscriptionAnalytics.SubscriptionSource) {
        if (state.value.braraRiaState.isActive) {
            openUnlimitedSearch(source)
        } else {
            openSearchQuery(source)
        }
    }

    /**
     * Turns off the search bar animation on every state type that has one. The loading state has
     * no such field and maps to null, so it is not rewritten. The when has no else branch, so each
     * new screen state type needs its own branch here.
     */
    private fun clearAnimations() {
        val newValue = when (val currentValue = state.value) {
            is SearchResultsListUiState -> currentValue.copy(
                searchBarAnimationState = SearchBarAnimationState.NO_ANIMATION,
            )

            is UnexpectedErrorSearchResultsUiState -> currentValue.copy(
                searchBarAnimationState = SearchBarAnimationState.NO_ANIMATION,
            )

            is EmptyErrorSearchResultsUiState -> currentValue.copy(
                searchBarAnimationState = SearchBarAnimationState.NO_ANIMATION,
            )

            is EmptyFilteredSearchResultsUiState -> currentValue.copy(
                searchBarAnimationState = SearchBarAnimationState.NO_ANIMATION,
            )

            is LoadingSearchResultsUiState -> null
        }
        newValue?.let { state.value = it }
    }

    /**
     * Handles OnSearchLineClick by asking the router to reset filters.
     */
    private fun observeSearchState() {
        add(router.resetFilters().subscribe())
    }

    /**
     * Handles SortOpenEvent by sending results-shown analytics on the io scheduler.
     */
    private fun observeTickets() {
        add(
            analyticsAggregator.observeResultsShown()
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    /**
     * The sorting change, ApplyChanges and the sorting analytics run one after another. Each
     * starts only when the previous one completes, and an error stops the rest.
     */
    private fun applyVariantFilter(variant: Sorting.SortingVariant) {
        val sorting = Sorting(variant)
        val filters = searchSession.filters
        val disposable = filters.dispatch(SortingChange(sorting))
            .andThen(filters.dispatch(ApplyChanges))
            .andThen(analyticsAggregator.observeSorting(sorting))
            .subscribeOn(Schedulers.io())
            .subscribe()
        add(disposable)
    }

    /**
     * Reads only the first results emission. If it is not Outcome.Success, the Maybe completes
     * empty and nothing opens.
     */
    private fun openItinerary(
        groupId: String,
        alternativeGroupIds: List<String>,
        isFromDirectFlight: Boolean,
    ) {
        val disposable = searchSession.filters.observeResults()
            .firstElement()
            .ofType(Outcome.Success::class.java)
            .flatMapCompletable { (result) ->
                val page = result as SearchPage
                // Looks up the clicked group in the primary results. A missing id raises an error
                // inside the chain instead of opening the screen.
                val requestedGroup = page.primaryOptions.fareDetails.firstOrNull { it.groupId == groupId }
                    ?: error("Попытка открыть ItineraryScreen c groupId, которого нет на выдаче")
                // Alternatives are used only when there is more than one id. For example, ["g1"]
                // gives an empty list, while ["g1","g2"] gives both groups ordered by departure
                // time. Ids absent from the results are dropped by the filter.
                val additionalGroups =
                    if (alternativeGroupIds.size > 1) {
                        val allGroups = page.primaryOptions.fareDetails
                        allGroups.filter { alternativeGroupIds.contains(it.groupId) }
                            .sortedWith(DepartureTimeComparator())
                    } else {
                        emptyList()
                    }
                // Boosters are always passed as an empty list from here.
                val args = buildItineraryArgs(
                    requestedGroup,
                    page,
                    emptyList(),
                    additionalGroups,
                    isFromDirectFlight,
                )
                // The navigation request is the Completable that ends the chain.
                router.requestSearch(args)
            }
            .subscribe()
        add(disposable)
    }

    /**
     * Observes transport filter changes only when isAtLeast33 returns true, and otherwise starts
     * nothing.
     */
    fun observeFeatureFlag() {
        if (isAtLeast33()) {
            add(
                restoreSearchSessionUseCase.observeTransportFilterChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }
    }

    /**
     * Reached when notifications are unavailable. Each emission pairs the enabled flag with
     * whether subscribe was pressed. A press replays the bell click, and every emission is
     * tracked. Each call adds one more subscription.
     */
    private fun observeBellState(source: SubscriptionAnalytics.SubscriptionSource) {
        braraRiaAnalytics.trackSubscriptionsRefreshed()
        add(
            router.observeFilterFlags()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (enabled, isSubscribePressed) ->
                    if (isSubscribePressed) {
                        onBellPressed()
                    }
                    braraRiaAnalytics.trackNotificationPermission(source, enabled)
                }
        )
    }

    private fun onBellPressed() {
        onBellClick(SubscriptionAnalytics.SubscriptionSource.BELL)
    }

    /**
     * Takes the alternatives list of the direct flight that lists this groupId. If the state is
     * not a results list, or no direct flight matches, the list is empty and only the clicked
     * group opens, with the DEFAULT route type.
     */
    private fun openGroupVariant(groupId: String) {
        val alternativeGroupIds = (stateFlow.value as? SearchResultsListUiState)
            ?.directFlightsItem
            ?.directFlights
            ?.find { directFlight -> groupId in directFlight.alternativeGroupIds }
            ?.alternativeGroupIds
            .orEmpty()
        openItinerary(groupId, alternativeGroupIds, isFromDirectFlight = false)
    }

    /**
     * Sends analytics for the given search mode, and nothing else.
     */
    private fun openSearchTab(type: SearchEventListener.SearchMode) {
        add(
            analyticsAggregator.observeSearchType(type)
                .subscribe()
        )
    }

    /**
     * Reached when subscribing needs authorization. Every true emission sets bellPending, and the
     * account callback in init then replays the bell click.
     */
    private fun observeSearchRequest(
        source: SubscriptionAnalytics.SubscriptionSource,
    ) {
        braraRiaAnalytics.trackDialogConfirmed()
        add(
            router.observeLoading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isLoading ->
                    braraRiaAnalytics.trackPushPermissionChanged(source, isLoading)
                    if (isLoading) {
                        bellPending = true
                    }
                }
        )
    }

    /**
     * Builds a new transfer options filter from the first results emission. nightTransfer and
     * airportChange are kept, and the transfer counts become the ZERO transfer number when
     * showOnlyDirect is true, or an empty set when it is false. If the Maybe is empty, nothing is
     * dispatched at this step, yet ApplyChanges and the DIRECT analytics still run.
     */
    private fun applyDirectFilter(showOnlyDirect: Boolean) {
        val searchId = searchSession.filters
        val disposable = searchId.observeResults()
            .firstElement()
            .map { searchState ->
                val filterOptions = searchState.value.status.currencyInfo.transferMiscOptions
                FilterChange(
                    TransferMiscOptionsFilter(
                        setOf(TransfersCountFilter.TransferCount.ZERO.transferNumber).takeIf { showOnlyDirect }
                            ?: emptySet(),
                        filterOptions.nightTransfer,
                        filterOptions.airportChange,
                    )
                )
            }
            .flatMapCompletable { searchId.dispatch(it) }
            .andThen(searchId.dispatch(ApplyChanges))
            .doOnComplete { openSearchTab(SearchEventListener.SearchMode.DIRECT) }
            .subscribeOn(Schedulers.io())
            .subscribe()
        add(disposable)
    }

    /**
     * Sets the baggage filter, applies it, and then tracks ONLY_BAGGAGE. This happens for both
     * selecting and clearing.
     */
    private fun applyBaggageFilter(isWithBaggage: Boolean) {
        val searchId = searchSession.filters
        val disposable = searchId.dispatch(FilterChange(OnlyWithBaggageFilter(isWithBaggage)))
            .andThen(searchId.dispatch(ApplyChanges))
            .doOnComplete { openSearchTab(SearchEventListener.SearchMode.ONLY_BAGGAGE) }
            .subscribeOn(Schedulers.io())
            .subscribe()
        add(disposable)
    }

    /**
     * Subscribes the current search to price notifications.
     */
    private fun openSearchQuery(
        source: SubscriptionAnalytics.SubscriptionSource,
    ) {
        if (state.value.braraRiaState != BraraRiaState.AVAILABLE) {
            return
        }
        // NO_INTERACTIVE makes the guard above reject further clicks until a result sets the state
        // again.
        setSubState(BraraRiaState.NO_INTERACTIVE)
        add(braraRiaAnalytics.trackSubscription(SubscriptionAnalytics.SubscriptionType.HEADER))
        // Pairs the first query with the price-subscription filter flag. The toggle is tracked
        // with isEnabled false, the state before the toggle. onErrorReturn turns any error in the
        // chain into NotSubscribed, so a failure puts the bell back to AVAILABLE.
        val disposable = searchSession.searchQuery
            .firstElement()
            .zipWith(rzdFlagForSubscriptionUseCase.hasPriceSubsFilter(searchSession).toMaybe())
            .doOnSuccess { (query, _) ->
                braraRiaAnalytics.trackSubscriptionToggled(
                    source = source,
                    searchQuery = query,
                    isEnabled = false,
                )
            }
            .flatMapSingle { (query, hasFilter) ->
                subscribeToPriceUseCase.invoke(query, hasFilter)
            }
            .onErrorReturn { SubscribeResult.NotSubscribed }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Every outcome except Subscribed puts the bell back to AVAILABLE.
                // NotificationsUnavailable also starts watching the permission result,
                // NeedAuthorization starts watching for sign-in, and InternetRequired triggers
                // closeSearchCommand.
                when (it) {
                    SubscribeResult.NotificationsUnavailable -> {
                        setSubState(BraraRiaState.AVAILABLE)
                        add(braraRiaAnalytics.trackNotifications(source))
                        observeBellState(source)
                    }

                    SubscribeResult.NotSubscribed -> {
                        setSubState(BraraRiaState.AVAILABLE)
                    }

                    SubscribeResult.NeedAuthorization -> {
                        setSubState(BraraRiaState.AVAILABLE)
                        observeSearchRequest(source)
                    }

                    SubscribeResult.InternetRequired -> {
                        setSubState(BraraRiaState.AVAILABLE)
                        add(router.closeSearchCommand.subscribe())
                    }

                    is SubscribeResult.Subscribed -> {
                        setSubState(BraraRiaState.ACTIVATED)
                        braraRiaAnalytics.trackSubscriptionSettingsOpened(
                            subscriptionType = source,
                            searchQuery = it.searchQuery,
                        )
                    }
                }
            }
        add(disposable)
    }

    /**
     * Removes the price subscription of the current search. The toggle is tracked with isEnabled
     * true, the state before removal.
     */
    private fun openSubscriptionFlow(source: SubscriptionAnalytics.SubscriptionSource) {
        if (!state.value.braraRiaState.isActive) {
            return
        }
        setSubState(BraraRiaState.NO_INTERACTIVE)
        val disposable = searchSession.searchQuery
            .firstElement()
            .doOnSuccess { query ->
                braraRiaAnalytics.trackSubscriptionToggled(
                    source = source,
                    searchQuery = query,
                    isEnabled = true,
                )
            }
            .flatMapSingle { query ->
                unsubscribeFromPriceUseCase.invoke(query)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Failure outcomes restore SELECTED because the subscription still exists. Only
                // Unsubscribed puts the bell back to AVAILABLE.
                when (it) {
                    UnsubscribeResult.InternetRequired -> {
                        setSubState(BraraRiaState.SELECTED)
                        add(router.closeSearchCommand.subscribe())
                    }

                    UnsubscribeResult.CannotUnsubscribe -> {
                        setSubState(BraraRiaState.SELECTED)
                    }

                    UnsubscribeResult.Unsubscribed -> {
                        setSubState(BraraRiaState.AVAILABLE)
                        add(braraRiaAnalytics.trackOutputPage())
                    }
                }
            }
        add(disposable)
    }

    /**
     * Shows the unsubscribe confirmation and reacts to its answer. The state is not locked here,
     * and openSubscriptionFlow checks isActive again before it acts.
     */
    private fun openUnlimitedSearch(source: SubscriptionAnalytics.SubscriptionSource) {
        if (!state.value.braraRiaState.isActive) {
            return
        }
        braraRiaAnalytics.trackPaywallShown()
        add(braraRiaAnalytics.trackSerpShown())
        add(braraRiaAnalytics.trackUnsubscribe(SubscriptionAnalytics.UnsubscribeType.HEADER))
        add(
            router.observeSearchEnabled()
                .subscribe { isRemoveSucceeded ->
                    if (!isRemoveSucceeded) {
                        setSubState(BraraRiaState.SELECTED)
                        braraRiaAnalytics.trackScreenClosed()
                        add(braraRiaAnalytics.trackAction(SubscriptionAnalytics.ConfirmAction.STAY))
                    } else {
                        add(braraRiaAnalytics.trackAction(SubscriptionAnalytics.ConfirmAction.CANCEL))
                        openSubscriptionFlow(source)
                    }
                }
        )
    }

    /**
     * Handles OnClearFiltersClick by dispatching ResetFilters alone, without a following
     * ApplyChanges.
     */
    private fun applyStopsFilter() {
        val disposable = searchSession.filters
            .dispatch(ResetFilters)
            .subscribe()
        add(disposable)
    }

    /**
     * Single entry point for screen events, mapping each SerpEvent to one handler. The bell and
     * bell-item clicks differ only in the analytics source they pass.
     */
    fun handleEvent(event: SerpEvent) {
        when (event) {
            SerpEvent.OnFiltersClick -> observeRouteUpdates()
            SerpEvent.OnBraraRiaClick -> onBellClick(SubscriptionAnalytics.SubscriptionSource.BELL)
            SerpEvent.OnBraraRiaItemClick -> onBellClick(SubscriptionAnalytics.SubscriptionSource.SERP)
            SerpEvent.OnCancelBraraRiaClick -> openBottomSheet()
            SerpEvent.OnSearchLineClick -> observeSearchState()
            SerpEvent.OnSearchBarAnimationFinished -> clearAnimations()
            is SerpEvent.OnSearchVariantItemClick -> openGroupVariant(event.groupId)
            is SerpEvent.OnDirectFlightClick -> onDirectFlightClicked(event.uiData)
            is BaggageIncludedSelectEvent -> applyBaggageFilter(true)
            is BaggageIncludedClearEvent -> applyBaggageFilter(false)
            is DirectSelectedSelectEvent -> applyDirectFilter(true)
            is DirectSelectedClearEvent -> applyDirectFilter(false)
            SerpEvent.OnClearFiltersClick -> applyStopsFilter()
            is ResultsBlockEvent -> add(
                analyticsAggregator.observeEvent(event)
                    .subscribe()
            )

            is SerpEvent.OnSortSelected -> applyVariantFilter(event.variant)
            is SortOpenEvent -> observeTickets()
            is SerpEvent.OnSerpDisplayed -> refreshSubject.onNext(Unit)
        }
    }

    /**
     * SearchScreenState.createDefault supplies the loading state shown before the first results
     * arrive.
     */
    private fun createInitialState(): LoadingSearchResultsUiState {
        return SearchScreenState.createDefault()
    }

    /**
     * Builds the itinerary screen arguments from the selected group, the page extras and the
     * alternative groups. routeType is DIRECT_ROUTE only when the flag is true, and DEFAULT
     * otherwise.
     */
    private fun buildItineraryArgs(
        selectedVariantGroup: SearchVariantGroup,
        results: SearchPage,
        boosters: List<PromoType>,
        alternativeGroupIds: List<SearchVariantGroup>,
        isFromDirectFlight: Boolean,
    ): ItineraryScreenParams.Search {
        return ItineraryScreenParams.Search(
            variantGroup = selectedVariantGroup,
            details = results.extras,
            boosters = boosters,
            variantGroups = alternativeGroupIds,
            routeType = if (isFromDirectFlight) {
                ItineraryRouteType.DIRECT_ROUTE
            } else {
                ItineraryRouteType.DEFAULT
            },
        )
    }

    /**
     * The id from searchIdHelper is what the subscription check compares with each subscription's
     * searchId.
     */
    private fun formatSearchQuery(searchQuery: SearchQuery): String {
        return searchIdHelper.createSearchId(searchQuery)
    }

    /**
     * Cancelling from the bottom sheet skips the confirmation step and goes straight to
     * unsubscribing, with the SERP source.
     */
    private fun openBottomSheet() {
        add(braraRiaAnalytics.trackUnsubscribe(SubscriptionAnalytics.UnsubscribeType.BOTTOM_SHEET))
        openSubscriptionFlow(SubscriptionAnalytics.SubscriptionSource.SERP)
    }

    /**
     * Orders alternative groups before they are passed to the itinerary screen.
     */
    class DepartureTimeComparator : Comparator<SearchVariantGroup> {
        override fun compare(o1: SearchVariantGroup, o2: SearchVariantGroup): Int {
            // Groups are ordered by the departure time of the first segment of the first journey. A
            // group with no journey or segment has a null time, which compareValues places first.
            val dateTimeFirst = o1.firstVariant.trips.getOrNull(0)
                ?.segments?.getOrNull(0)?.departureTime
            val dateTimeSecond = o2.firstVariant.trips.getOrNull(0)
                ?.segments?.getOrNull(0)?.departureTime
            // compareValues returns negative, zero or positive. Groups with equal times keep their
            // order because sortedWith is a stable sort.
            return compareValues(dateTimeFirst, dateTimeSecond)
        }
    }

    /**
     * Creates the view model with the source string that selects the results state stream.
     */
    interface Factory {
        fun create(source: String?): SearchResultsViewModel
    }
}
