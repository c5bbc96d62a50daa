/*
 * Drives the main screen by holding one Compose state object that is built once from use cases and
 * the current configuration, then replaced by copies from the Rx subscriptions set up in init and
 * in the helpers it calls, each passed to add. Data comes in from the search form facade, the
 * search history loader, the trending routes store, the What's New sources, and the localization
 * and configuration streams. UI events arrive through onEvent, onUiEvent, onTripSearchEvent and
 * the What's New handlers, which change the state, forward the action to the facade or store, or
 * navigate through the router. Trending route cards are exposed separately as a paging flow cached
 * in viewModelScope, and What's New open and dismiss signals pass through an internal relay.
 */
package mainscreen

import account.AccountView as Account
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import appopen.AppOpenedRepository
import app.fragment.BaseViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import mainscreen.di.MainScreenComponent
import app.config5.AppConfigRepo as AppConfigurationRepository
import currency.CurrencyTool
import environment.AppEnvironmentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.rx3.asFlow
import language.Language
import app.ui.LocaleHelper as LocaleProvider
import app.locale.LocalizationSettingSupplier as GetLocalizationChangedStateUseCase
import app.locale.LocaleSettingSupplier as GetLocalizationStateUseCase
import mainscreenusecase.IsMainScreenAnimationEnabledUseCase
import mainscreenusecase.IsShowStaticSloganUseCase
import mainscreenusecase.IsUseOnlyAviaTextsUseCase
import navigation.MainScreenRouter
import notifications.NeedToShowNotificationBannerUseCase
import notifications.PushType
import paging.MappingPagingSource
import app.model.PagingKey as PageKey
import app.vallanex.PushNotificationSettingsInteractor
import resources.R
import ru.zenvinex.core.main.model.AppBrand
import app.screen.Screen
import searchanalytics.SearchSource
import app.searchform2.SearchFormPresenter as SearchFormStateFacade
import app.trips.TripSearchAction
import app.searchhistory3.SearchHistoryRecord
import searchsource.SearchOrigin
import app.search.form2.SearchFormStore
import app.search2.SearchHistoryItemsLoader as GetSearchHistory
import app.search2.SearchInteractor as PerformHistorySearch
import app.search2.TrendingRoutesLoader as PerformTrendingRouteSearch
import routes.search.RoutesSearchStore as TrendingRoutesRepository
import trendinganalytics.TrendingRoutesAnalytics
import trending.routes.TrendingRoute
import trending.routes.TrendingRoutesParams
import trending.routes.TrendingRoutesFilters
import routes.search.SearchState
import app.mainscreen.FilterChip
import app.filters.DateFormatter as TripSearchDateFormatter
import app.mainscreen.UiEvent
import app.trips.TripSearchFormState
import app.mainscreen.MainScreenHeaderUiState
import app.mainscreen.MainScreenUiState
import app.mainscreen.SearchHistoryItem
import app.mainscreen.TrendingRouteCard as TrendingRouteItem
import app.mainscreen.MainScreenEvent as TrendingRoutesEvent
import app.mainscreen.TrendingRoutesFiltersState as TrendingRoutesUiState
import text.UiText
import text.UiTextArg
import utils.DateFormatUtils
import app.search.model5.CabinClass2
import utils.isDefaultRegion
import utm.UtmParamsManager
import whatsnew.WhatsNewRemoteDataSource as WhatsNewRepository
import whatsnew.WhatsNewInteractor as WhatsNewStateRepository
import whatsnewanalytics.WhatsNewAnalytics
import events.WhatsNewEvent
import whatsnew2.WhatsNewContentState as WhatsNewContent
import whatsnewtracking.WhatsNewBannerAction
import uistate.WhatsNewItem
import uistate.WhatsNewUiState

/**
 * Parameters without val, namely the three header use cases, getSearchHistory and
 * getLocalizationChangedStateUseCase, are used only while the instance is constructed: in the
 * initial state or in init subscriptions.
 */
internal class MainScreenViewModel(
    private val searchFormStateFacade: SearchFormStateFacade,
    private val tripSearchDateFormatter: TripSearchDateFormatter,
    private val performHistorySearch: PerformHistorySearch,
    private val performTrendingRouteSearch: PerformTrendingRouteSearch,
    private val router: MainScreenRouter,
    private val mainScreenComponent: MainScreenComponent,
    private val mainScreenAnalytics: MainScreenAnalytics,
    private val utmParamsManager: UtmParamsManager,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val trendingRoutesRepository: TrendingRoutesRepository,
    private val currencyTool: CurrencyTool,
    private val whatsNewStateRepository: WhatsNewStateRepository,
    private val whatsNewRepository: WhatsNewRepository,
    private val whatsNewAnalytics: WhatsNewAnalytics,
    private val needToShowNotificationBannerUseCase: NeedToShowNotificationBannerUseCase,
    private val appOpenedRepository: AppOpenedRepository,
    private val pushNotificationSettingsInteractor: PushNotificationSettingsInteractor,
    private val account: Account,
    private val trendingRoutesAnalytics: TrendingRoutesAnalytics,
    private val appConfigurationRepo: AppConfigurationRepository,
    private val searchFormStore: SearchFormStore,
    isMainScreenAnimationEnabledUseCase: IsMainScreenAnimationEnabledUseCase,
    isUseOnlyAviaTextsUseCase: IsUseOnlyAviaTextsUseCase,
    isShowStaticSloganUseCase: IsShowStaticSloganUseCase,
    getSearchHistory: GetSearchHistory,
    private val getLocalizationStateUseCase: GetLocalizationStateUseCase,
    getLocalizationChangedStateUseCase: GetLocalizationChangedStateUseCase,
) : BaseViewModel() {

    // The initial state is computed synchronously from currentConfig and the current language,
    // before any stream emits. The combineLatest at the end of init later overwrites trending,
    // price map and assistant visibility with stricter conditions. The header, tags and promo
    // flags are set only here, so they keep the values read at construction.
    private val _uiState: MutableState<MainScreenUiState> = mutableStateOf(
        MainScreenUiState(
            headerState = buildSloganState(isShowStaticSloganUseCase(),
                isMainScreenAnimationEnabledUseCase(),
                isUseOnlyAviaTextsUseCase()),
            searchFormUiState = searchFormStateFacade.createInitialState(),
            isTrendingRoutesVisible = appConfigurationRepo.currentConfig.selected,
            isTrendingRoutesTagsVisible = !appConfigurationRepo.currentConfig.removable,
            isPriceMapVisible = appConfigurationRepo.currentConfig.priceMapEnabled,
            trendingRoutesFiltersState = TrendingRoutesUiState.Idle,
            isPromoVisible = appConfigurationRepo.currentConfig.locked,
            isKupiGptVisible = appConfigurationRepo.currentConfig.paused &&
                    getLocalizationStateUseCase().language == Language.RUSSIAN,
        )
    )
    // This is a read-only view of the same state object. Every update in this class replaces the
    // whole value with a copy, so observers see each change as a new value.
    val uiState: State<MainScreenUiState> = _uiState

    // Keeps the last loaded history records so that an index clicked in the UI can be mapped back
    // to its record. A BehaviorRelay holds only the latest list, and its value is null until the
    // first load.
    private val historyRelay: BehaviorRelay<List<SearchHistoryRecord>> = BehaviorRelay.create()
    // Carries internal What's New signals that observers split by type: WhatsNewOpened goes to
    // observeOpenEvents and WhatsNewDismissed goes to observeDismissEvents. A PublishRelay does
    // not replay, so only events sent after those subscriptions exist are seen.
    private val whatsNewEvents: PublishRelay<Any> = PublishRelay.create()

    // A new pager is started every time the trending routes parameters change
    val trendingRoutes: Flow<PagingData<TrendingRouteItem>> = trendingRoutesRepository.observeState()
        .asFlow()
        .flatMapLatest { params ->
            Pager(PagingConfig(pageSize = 6, prefetchDistance = 1)) {
                // Each pager starts from a fresh key built from 0 and the newest params, with
                // pages of 6 and a prefetch distance of 1. flatMapLatest drops the previous pager
                // when the params change, and cachedIn shares the loaded pages across collectors
                // for the lifetime of viewModelScope.
                createRouteStore(PageKey(0, params))
            }.flow
        }
        .cachedIn(viewModelScope)

    // The search form is bound before its state is combined, and the trending store's state stream
    // is subscribed before loadTrendingRoutes is added. The history chain loads with argument 3,
    // then stores and maps the list once. switchMap then re-emits that same list on every
    // localization change, and each time the list is stored and mapped again so the place names
    // are rebuilt with the new translations.
    init {
        add(searchFormStateFacade.bindFormState())
        // combineLatest writes nothing until both the form state and the focus stream have
        // emitted. After that, any change in either rewrites both fields together.
        // distinctUntilChanged drops repeated focus values so they cause no extra updates on their
        // own.
        add(
            Observables.combineLatest(searchFormStateFacade.getFormState(),
                mainScreenComponent.searchFormFocusChanges().distinctUntilChanged())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (searchFormUiState, isSearchFormFocused) ->
                    updateSearchForm(searchFormUiState, isSearchFormFocused)
                }
        )
        // History items are rebuilt whenever the localization changes
        add(
            getSearchHistory.loadItems(3)
                .observeOn(AndroidSchedulers.mainThread())
                .map(::preserveHistoryRecords)
                .map(::mapAndUpdateHistoryItems)
                .switchMap { history ->
                    getLocalizationChangedStateUseCase().map { history }
                }
                .map(::preserveHistoryRecords)
                .subscribe(::mapAndUpdateHistoryItems)
        )

        // Maps each filter state from the store to chip UI state on the main thread and replaces
        // only trendingRoutesFiltersState.
        add(
            trendingRoutesRepository.observeStateStream()
                .observeOn(AndroidSchedulers.mainThread())
                .map { mapTrendingRoutesUiState(it) }
                .subscribe { trendingRoutesState ->
                    _uiState.value = _uiState.value.copy(trendingRoutesFiltersState = trendingRoutesState)
                }
        )
        // Starts loading trending routes; the returned disposable is registered with add like the
        // subscriptions above.
        add(trendingRoutesRepository.loadTrendingRoutes())
        // Reports the environment name and the UTM tag once for each view model instance.
        trackUtmParams()
        observeDismissEvents()
        observeWhatsNewAvailability()
        observeOpenEvents()
        // Runs the notification banner flow, which returns early when the app-opened flag is
        // already set.
        checkNotificationBanner()
        // Re-evaluated whenever either localization or configuration emits, once both have emitted
        // at least once.
        add(
            Observables.combineLatest(getLocalizationChangedStateUseCase(),
                appConfigurationRepo.configStream) { localizationState, configuration ->
                localizationState to configuration
            }
                .subscribe { (localizationState, configuration) ->
                    val isRussian = localizationState.language == Language.RUSSIAN
                    // Once both localization and configuration have emitted, these flags replace
                    // the values from the initial state. Trending routes then also require Russian
                    // and the default region, and the assistant also requires the ZENVINEX brand.
                    val isDefaultRegion = isDefaultRegion(localizationState.region)
                    // Example: language Russian, a non-default region and selected true give
                    // isTrendingRoutesVisible false, while isPriceMapVisible simply follows
                    // priceMapEnabled whatever the language.
                    _uiState.value = _uiState.value.copy(
                        isTrendingRoutesVisible = isRussian && isDefaultRegion && configuration.selected,
                        isPriceMapVisible = configuration.priceMapEnabled,
                        isKupiGptVisible = isRussian &&
                                configuration.paused &&
                                appEnvironmentRepository.appBrand == AppBrand.ZENVINEX,
                    )
                }
        )
    }

    // Animation is forced off whenever the static slogan is shown. Static true with animation true
    // yields isAnimationEnabled false, while static false keeps the animation flag as given. The
    // avia-texts flag passes through unchanged.
    private fun buildSloganState(
        isShowStaticSlogan: Boolean,
        isAnimationEnabled: Boolean,
        isUseOnlyAviaTexts: Boolean,
    ): MainScreenHeaderUiState {
        return MainScreenHeaderUiState(isShowStaticSlogan = isShowStaticSlogan,
            isAnimationEnabled = !isShowStaticSlogan && isAnimationEnabled,
            isUseOnlyAviaTexts = isUseOnlyAviaTexts)
    }

    // Each WhatsNewOpened event starts a fresh summaries load, and flatMapSingle lets earlier
    // loads keep running instead of cancelling them. Every result, either content or Error,
    // replaces whatsNewUiState. Load failures are already turned into Error by
    // loadWhatsNewUiState, so onError here only sees other failures.
    private fun observeOpenEvents() {
        add(
            whatsNewEvents.ofType<WhatsNewOpened>()
                .flatMapSingle { loadWhatsNewUiState() }
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = Throwable::printStackTrace) { whatsNewUiState ->
                    _uiState.value = _uiState.value.copy(whatsNewUiState = whatsNewUiState)
                }
        )
    }

    // The banner is visible only when the details report isAvailable and the configuration has
    // enabledByUser on. A change in either source re-evaluates it. An error in either source ends
    // this subscription after printing the trace, and the last visibility value stays in place.
    private fun observeWhatsNewAvailability() {
        add(
            Observables.combineLatest(whatsNewStateRepository.getDetails().toObservable(),
                appConfigurationRepo.configStream) { whatsNewState, configuration ->
                whatsNewState.isAvailable && configuration.enabledByUser
            }
                .subscribeBy(onError = Throwable::printStackTrace) {
                    onWhatsNewAvailabilityChanged(it)
                }
        )
    }

    // Reached only when permission was granted. ALL enables marketing for the current user id and
    // then reports the consent change, SERVICE only reports the change, and NONE does nothing. The
    // user id is passed as its string form.
    private fun applyPushSettings(pushType: PushType, isGranted: Boolean) {
        when (pushType) {
            PushType.ALL -> {
                pushNotificationSettingsInteractor.setMarketingEnabled(account.getUserId().toString(), true)
                pushNotificationSettingsInteractor.onMarketingConsentChanged(account.getUserId().toString())
            }
            PushType.SERVICE -> {
                pushNotificationSettingsInteractor.onMarketingConsentChanged(account.getUserId().toString())
            }
            PushType.NONE -> {}
        }
    }

    private fun onWhatsNewOpened() {}

    // Both the explicit dismiss and hideWhatsNew go through here, so observeDismissEvents does the
    // hiding and the header call in one place.
    private fun emitDismiss() {
        whatsNewEvents.accept(WhatsNewDismissed)
    }

    // Each call records a history-shown analytics event and replaces searchHistory, then returns
    // the list unchanged so the method can sit inside a map chain. With the init chain, this runs
    // on the first load and again on every localization change.
    private fun updateHistory(history: List<SearchHistoryItem>): List<SearchHistoryItem> {
        mainScreenAnalytics.trackHistoryShown()
        _uiState.value = _uiState.value.copy(searchHistory = history)
        return history
    }

    // Builds the paging source for one pager: fetchRoutes loads raw routes for a key,
    // buildTrendingRouteItem turns each route into a card, and newKey is the starting key.
    private fun createRouteStore(
        newKey: PageKey<TrendingRoutesParams>,
    ): MappingPagingSource<TrendingRoute, TrendingRouteItem, TrendingRoutesParams> = MappingPagingSource(
        { key -> trendingRoutesRepository.fetchRoutes(key) },
        { item -> buildTrendingRouteItem(item) },
        newKey
    )

    // Any failure of getSummaries becomes WhatsNewUiState.Error, so the open stream receives a
    // value instead of terminating.
    private fun loadWhatsNewUiState(): Single<WhatsNewUiState> {
        return whatsNewRepository.getSummaries()
            .map(::getSuccessUiState)
            .onErrorReturn { WhatsNewUiState.Error }
    }

    // Returns the language code of the current locale, which is used as the key into the place
    // translation maps.
    private fun getCurrentLanguage(): String = LocaleProvider.getLocale().language

    // Copies the title, subtitle and descriptions of each entry, keeping their order; an empty
    // list yields Content with no items.
    private fun getSuccessUiState(whatsNewContent: List<WhatsNewContent>): WhatsNewUiState {
        return WhatsNewUiState.Content(whatsNewContent.map {
            WhatsNewItem(it.title, it.subTitle, it.descriptions)
        })
    }

    // Item indices come from buildHistoryItem, which uses each record's position, so the index
    // looks up the same position in the last stored list. An out-of-range index, or no list yet,
    // does nothing. Analytics fire before the search starts, and navigation happens only when the
    // search completes; errors are printed and do not navigate.
    private fun onHistoryItemClick(index: Int) {
        historyRelay.value?.getOrNull(index)?.let { record ->
            mainScreenAnalytics.trackHistoryClick()
            mainScreenAnalytics.trackSearch(null,
                record.searchQuery,
                SearchSource.HISTORY)
            add(
                performHistorySearch.search(record.searchQuery)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = Throwable::printStackTrace, onComplete = { navigateBackFromHistory() })
            )
        }
    }

    // Opens search results without an origin argument, unlike the trending route path.
    private fun navigateBackFromHistory() {
        router.openSearchResults()
    }

    // An unknown id returns early with no search. Otherwise the search runs, and its completion
    // triggers navigation on the main thread; errors are only printed.
    private fun onTrendingRouteClick(routeId: Int) {
        val route = trendingRoutesRepository.findRoute(routeId) ?: return
        add(
            performTrendingRouteSearch.loadTrendingRoutes(route)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = Throwable::printStackTrace, onComplete = { navigateToTrendingRoute() })
        )
    }

    // Passes the trending origin value so the results screen is told where the search came from.
    private fun navigateToTrendingRoute() {
        router.openSearchResults(SearchOrigin.FROM_TRENDING_ROUTES.value)
    }

    // Builds UI items that use their list position as index and publishes them through
    // updateHistory. It then returns the original records so the chain keeps the domain list.
    // Example: three records give items with indices 0, 1 and 2.
    private fun mapAndUpdateHistoryItems(history: List<SearchHistoryRecord>): List<SearchHistoryRecord> {
        history
            .mapIndexed { index, searchHistoryRecord ->
                buildHistoryItem(index, searchHistoryRecord)
            }.let {
                updateHistory(it)
            }
        return history
    }

    // Requires at least one trip segment, because first() throws on an empty list.
    private fun buildHistoryItem(
        index: Int,
        record: SearchHistoryRecord,
    ): SearchHistoryItem {
        val segments = record.searchQuery.trips
        val departureDate = segments.first().date
        // The return date is shown only for two or more segments. Example: segments dated A, B and
        // C give departure A and return C, so the middle date does not appear; a single segment
        // gives a null return date.
        val returnDate = if (segments.size > 1) {
            segments.last().date
        } else null
        // Each location pair becomes one route line, looked up by the same index in segments. That
        // lookup throws if tripsLocation has more entries than trips.
        val routes = record.tripsLocation
            .mapIndexed { i, (departurePlace, arrivalPlace) ->
                val segment = segments[i]
                // Place names fall back to codes when no translation exists for the current language
                UiText.fromResource(R.string.main_screen_history_route,
                    UiTextArg.fromString(departurePlace.translation[getCurrentLanguage()] ?: segment.departure.code),
                    UiTextArg.fromString(arrivalPlace.translation[getCurrentLanguage()] ?: segment.arrival.code))
            }
        // Each of the three cabin classes maps to its own string resource, and the when covers all
        // three.
        val cabinText = UiText.fromRes(when (record.searchQuery.cabinClass) { CabinClass2.ECONOMY -> R.string.cabin_class_economy; CabinClass2.BUSINESS -> R.string.cabin_class_business; CabinClass2.FIRST -> R.string.cabin_class_first })
        // The formatter receives the departure date and the optional return date and produces a
        // single date text.
        return SearchHistoryItem(index,
            routes,
            tripSearchDateFormatter(departureDate, returnDate),
            cabinText)
    }

    // The store's tags become the screen's filter chips, each marked selected as the store has it.
    private fun mapTrendingRoutesUiState(filters: TrendingRoutesFilters): TrendingRoutesUiState =
        when (val state = filters.filters) {
            // Idle maps to Idle and errors carry their message through. In the Loaded case, a
            // missing display name becomes an empty label.
            SearchState.Idle -> TrendingRoutesUiState.Idle
            is SearchState.Loaded -> TrendingRoutesUiState.Loaded(state.filters.map { tag ->
                FilterChip(tag.tag, UiText.fromString(tag.displayName.orEmpty()), filters.isTagSelected(tag.tag))
            })
            is SearchState.ErrorState -> TrendingRoutesUiState.ErrorState(state.errorMessage)
        }

    // The date is formatted with the pattern d MMMM and the price with currencyTool. The combined
    // date-and-price text is used only when both are present; otherwise the placeholder resource
    // is shown. The title joins city and country with a comma, tags without a display name are
    // dropped, and a missing image becomes an empty URL.
    private fun buildTrendingRouteItem(route: TrendingRoute): TrendingRouteItem {
        val departureDate = route.date?.let {
            DateFormatUtils.format(it, "d MMMM")
        }
        val price = route.price?.let { currencyTool.formatPrice(it) }
        return TrendingRouteItem(index = route.id,
            imageUrl = route.imageUrl.orEmpty(),
            title = UiText.fromString(listOf(route.cityName, route.countryName).joinToString(", ")),
            tags = route.tags.mapNotNull { tag -> tag.displayName?.let(UiText::fromString) },
            dateAndPrice = if (departureDate != null && price != null) {
                UiText.fromResource(R.string.main_screen_trending_routes_when,
                    UiTextArg.fromString(departureDate),
                    UiTextArg.fromString(price))
            } else {
                UiText.fromResource(R.string.main_screen_trending_routes_skeleton_price)
            })
    }

    // Reads only the current form store state through firstOrError for click analytics, and opens
    // the form right away without waiting for it.
    private fun onSearchFormClick() {
        add(
            searchFormStore.state
                .firstOrError()
                .subscribeBy(onSuccess = { state -> mainScreenAnalytics.trackSearchFormClick(state) })
        )
        router.openSearchForm()
    }

    // The seen flags are only ever set to true here. Page-shown and error analytics are skipped
    // when no departure location is selected, and error analytics also need a current state.
    fun onUiEvent(event: TrendingRoutesEvent) {
        when (event) {
            is TrendingRoutesEvent.TrendingRoutesScrollEvent -> {
                trendingRoutesAnalytics.trackScroll(event.params)
            }
            TrendingRoutesEvent.SeenEvent.FullSeenEvent -> {
                _uiState.value = _uiState.value.copy(trendingRoutesFullSeen = true)
                trendingRoutesAnalytics.trackSeen(isFullSeen = true)
            }
            TrendingRoutesEvent.SeenEvent.HeaderSeenEvent -> {
                _uiState.value = _uiState.value.copy(trendingRoutesHeaderSeen = true)
                trendingRoutesAnalytics.trackSeen(isHeaderSeen = true)
            }
            TrendingRoutesEvent.PageShownEvent -> {
                val departureCity = trendingRoutesRepository.getSelectedLocation() ?: return
                trendingRoutesAnalytics.trackPageShown(departureCity)
            }
            is TrendingRoutesEvent.ErrorStateEvent -> {
                val departureCity = trendingRoutesRepository.getSelectedLocation() ?: return
                val filters = trendingRoutesRepository.getState() ?: return
                trendingRoutesAnalytics.trackErrorState(departureCity,
                    event.errorMessage,
                    filters)
            }
        }
    }

    // FilterClick and ClearFiltersClick go to the trending store, whose streams feed both the chip
    // state and the pager params. Both old Android banner events hide the banner, and a logo click
    // subscribes to the component's action.
    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.HistoryItemClick -> onHistoryItemClick(event.index)
            UiEvent.PriceMapClicked -> router.openPriceMap()
            UiEvent.LogoClick -> add(mainScreenComponent.logoClickAction().subscribe())
            is UiEvent.FilterClick -> trendingRoutesRepository.selectTag(event.tag.tag)
            UiEvent.ClearFiltersClick -> trendingRoutesRepository.reset()
            is UiEvent.TrendingRouteClick -> onTrendingRouteClick(event.routeId)
            UiEvent.SearchFormClick -> onSearchFormClick()
            UiEvent.KupiGptClick -> router.openAssistant()
            UiEvent.DismissOldAndroidVersionBanner, UiEvent.OldAndroidVersionBannerClick ->
                _uiState.value = _uiState.value.copy(isOldAndroidVersionBanner = false)
        }
    }

    // Every form action maps to a facade call whose returned disposable is passed to add, and
    // calls that take a screen pass Screen.HOME. The outbound and return date clicks open the same
    // two-way calendar and differ only in isSelectBackDate.
    fun onTripSearchEvent(event: TripSearchAction) {
        add(
            when (event) {
                is TripSearchAction.FromDirectionClick -> {
                    searchFormStateFacade.openPlacePicker(event.tripIndex, true, Screen.HOME)
                }
                is TripSearchAction.ThereDirectionClick -> {
                    searchFormStateFacade.openPlacePicker(event.tripIndex, false, Screen.HOME)
                }
                TripSearchAction.SwitchDirectionsClick -> searchFormStateFacade.reverseDirection(Screen.HOME)
                TripSearchAction.SwitchCompositeClick -> searchFormStateFacade.toggleComplexRoute()
                TripSearchAction.ThereDateClick -> openDatesSelection()
                TripSearchAction.BackDateClick -> openDatesSelection(true)
                TripSearchAction.PassengersSelectClick -> searchFormStateFacade.openPassengers()
                TripSearchAction.AddNewTripClick -> searchFormStateFacade.addTrip()
                is TripSearchAction.RemoveTripClick -> searchFormStateFacade.removeTrip(event.tripIndex)
                is TripSearchAction.DateClick -> searchFormStateFacade.openTripCalendar(event.tripIndex.value, Screen.HOME)
                TripSearchAction.SearchClick -> searchFormStateFacade.search(Screen.HOME)
            }
        )
    }

    private fun openDatesSelection(isSelectBackDate: Boolean = false) =
        searchFormStateFacade.openTwoWayCalendar(isSelectBackDate, Screen.HOME)

    // Writes the visibility and reports a banner-shown event on every true value, so repeated true
    // emissions record it again.
    private fun onWhatsNewAvailabilityChanged(available: Boolean) {
        _uiState.value = _uiState.value.copy(isWhatsNewVisible = available)
        if (available) {
            whatsNewAnalytics.trackBannerShown()
        }
    }

    // Expand loads and shows the full content, Details hides the banner with a HIDE action event,
    // and Dismiss hides it without any action event.
    fun onWhatsNewEvent(event: WhatsNewEvent.WhatsNewUserEvent) {
        when (event) {
            WhatsNewEvent.WhatsNewUserEvent.Expand -> openWhatsNew()
            WhatsNewEvent.WhatsNewUserEvent.Details -> hideWhatsNew()
            WhatsNewEvent.WhatsNewUserEvent.Dismiss -> emitDismiss()
        }
    }

    // Analytics are recorded before the event is pushed, and observeOpenEvents then loads the
    // content.
    private fun openWhatsNew() {
        whatsNewAnalytics.trackBannerAction(WhatsNewBannerAction.OPEN)
        whatsNewEvents.accept(WhatsNewOpened)
    }

    private fun hideWhatsNew() {
        whatsNewAnalytics.trackBannerAction(WhatsNewBannerAction.HIDE)
        emitDismiss()
    }

    // Feedback events only record analytics and change no state: Expanded counts as a like and
    // Dismissed as a dislike.
    fun onWhatsNewFeedbackEvent(event: WhatsNewEvent.WhatsNewAnalyticsEvent) {
        when (event) {
            WhatsNewEvent.WhatsNewAnalyticsEvent.Expanded -> whatsNewAnalytics.trackLike()
            WhatsNewEvent.WhatsNewAnalyticsEvent.Dismissed -> whatsNewAnalytics.trackDislike()
        }
    }

    // Stores the list for click lookup and returns it unchanged. It runs before mapping, so a
    // click always resolves against the list that was most recently displayed.
    private fun preserveHistoryRecords(history: List<SearchHistoryRecord>): List<SearchHistoryRecord> {
        historyRelay.accept(history)
        return history
    }

    private fun trackUtmParams() {
        mainScreenAnalytics.trackUtmParams(appEnvironmentRepository.getEnvironmentName(),
            utmParamsManager.tag)
    }

    // Because the opened flag is set before the banner is shown, an interrupted banner flow is not
    // started again while isAppOpened stays true.
    private fun checkNotificationBanner() {
        if (appOpenedRepository.isAppOpened()) return
        appOpenedRepository.setAppOpened()
        val pushType = needToShowNotificationBannerUseCase.getPushType()
        // The permission is requested only after the banner was accepted
        val bannerResult = when (pushType) {
            // filter keeps only accepted results, so a declined banner completes empty and no
            // permission request follows.
            PushType.ALL -> router.showPushBanner().filter { it }
            PushType.SERVICE -> router.showServicePushBanner().filter { it }
            PushType.NONE -> Maybe.empty()
        }
        // When permission is granted, settings are applied for the same push type; when it is
        // denied, handlePushPermission has the router open notification settings.
        add(
            bannerResult
                .flatMap { router.requestNotificationPermission() }
                .subscribeBy(onError = Throwable::printStackTrace) { isGranted ->
                    handlePushPermission(pushType, isGranted)
                }
        )
    }

    private fun handlePushPermission(
        pushType: PushType,
        isGranted: Boolean,
    ) {
        if (isGranted) {
            applyPushSettings(pushType, isGranted)
            return
        }

        router.openNotificationSettings()
    }

    // Both fields are written in one copy, so the form and its focus state change together.
    private fun updateSearchForm(searchFormUiState: TripSearchFormState, isSearchFormFocused: Boolean) {
        _uiState.value = _uiState.value.copy(searchFormUiState = searchFormUiState,
            isSearchFormFocused = isSearchFormFocused)
    }

    // Hides the banner at once on each dismiss, then runs getHeader as a Completable. Its errors
    // are printed and swallowed by onErrorComplete, so later dismiss events keep being processed.
    private fun observeDismissEvents() {
        add(
            whatsNewEvents.ofType<WhatsNewDismissed>()
                .doOnNext {
                    _uiState.value = _uiState.value.copy(isWhatsNewVisible = false)
                }
                .flatMapCompletable {
                    whatsNewStateRepository.getHeader()
                        .doOnError(Throwable::printStackTrace)
                        .onErrorComplete()
                }
                .subscribeBy(onError = Throwable::printStackTrace)
        )
    }
}
