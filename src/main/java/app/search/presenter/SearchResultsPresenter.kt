/*
 * Turns search state into screen states for a search results screen. observeState combines four
 * streams and hands each set of values to buildViewState: the destination and search-bar text from
 * the current query and localization, the price-subscription state, a banner flag, and the
 * filtered search outcome. buildViewState picks an empty, loading, error, empty-filtered or
 * results-list state. The results list and its analytics are rebuilt only when the outcome's hash
 * changes, using the mutable cache fields. setSubState pushes a manual subscription state that
 * overrides the computed one until the next status emission.
 */
package app.search.presenter

import app.config5.AppConfigRepo
import app.filters.SearchController
import ru.zenvinex.core.error.ApiException
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.core.main.model.Translation
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.option.None
import app.option.Option
import language.Language
import app.resources3.SearchEventHandler
import app.resources3.StringResourceIds
import app.search.filter3.Sorting
import app.search.filter3.TransfersCountFilter
import app.search.model.SearchPage
import app.search.model.SearchVariantGroup
import app.search.model4.EmptyErrorSearchResultsUiState
import app.search.model4.EmptyFilteredSearchResultsUiState
import app.search.model4.DirectFlightsItem
import app.search.model4.FilterItemUiState
import app.search.model4.FilteredSearchResultsState
import app.search.model4.LoadingSearchResultsUiState
import app.search.model4.BraraRiaState
import app.search.model4.QuickFilterItem
import app.search.model4.SearchBarAnimationState
import app.search.model4.SearchBarItem
import app.search.model4.SearchResultItem
import app.search.model4.SearchResultsListUiState
import app.search.model4.SearchResultsState
import app.search.model4.SearchScreenState
import app.search.model4.UnexpectedErrorSearchResultsUiState
import app.search.pricesubs.QueryAvailabilityFunction
import app.search.query.SearchQuery
import app.search.variant.SearchVariantGroupViewState
import app.util4.Outcome
import app.model.TransportMode
import text.StringResource
import text.UiText
import brand.BrandFlagSource as ZenvinexFlagSource
import io.reactivex.rxjava3.kotlin.Observables
import rail.routing.LocationCode
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import search.events.BoosterSlot
import search.events.NamedSlot
import search.ui.mapper.SearchResultChangeCounter
import search.ui.mapper.SearchResultGroupMapper
import search.ui.mapper.SearchResultItemsBuilder
import search.ui.mapper.SearchTitleFormatter
import suggest.GeoSuggests
import localization.LocalizationState
import travel.model.Location2 as Location
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.collections.immutable.ImmutableList as SectionList
import kotlinx.collections.immutable.persistentListOf
import environment.AppEnvironmentRepository
import kotlin.NoWhenBranchMatchedException

/**
 * Implements StateSource. It keeps mutable caches and a BehaviorSubject, so one instance carries
 * state across every subscription to observeState; analytics for the first search are sent once
 * per instance.
 */
class SearchResultsPresenter(
    private val searchSession: SearchController,
    private val geoSuggests: GeoSuggests,
    private val configRepo: AppConfigRepo,
    private val getRzdTicketBannerEnabledUseCase: ZenvinexFlagSource,
    private val getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    // Use Cases
    private val checkPriceSubsStatusUseCase: QueryAvailabilityFunction,
    // Analytics Aggregator
    private val analyticsAggregator: SearchEventHandler,
    // Mappers
    private val reduceFilterChangesCountMapper: SearchResultChangeCounter,
    private val searchBarDataUiMapper: SearchTitleFormatter,
    private val searchResultsListMapper: SearchResultItemsBuilder,
    private val directFlightUiDataMapper: SearchResultGroupMapper,
) : StateSource {

    /**
     * Hash of the last Success outcome whose list was built; it starts at 0 and decides whether
     * buildResultsState can reuse cachedUiState.
     */
    private var lastStateHash: Int = 0
    /**
     * Grouped direct-flight data from the last rebuild; it is reused unchanged whenever the list
     * cache hits.
     */
    private var cachedFilters: DirectFlightsItem? = null
    /**
     * Set to false after the first results report, so reportSearch fires only once per presenter.
     */
    private var isFirstResult: Boolean = true
    /**
     * Manual override for the subscription state; an empty Option means no override, so the value
     * is derived from the status stream.
     */
    private val subStateSubject: BehaviorSubject<Option<BraraRiaState>> = BehaviorSubject.createDefault(Option.of(null))
    private var cachedUiState: SectionList<SearchResultItem> = persistentListOf()

    /**
     * The changes count comes from the mapper for the whole page, not just the primary options.
     */
    private fun buildFiltersUiState(searchResult: SearchPage) = FilterItemUiState(
        filterChangesCount = reduceFilterChangesCountMapper.countChanges(searchResult),
    )

    /**
     * isDirectAvailable asks whether zero transfers is allowed by the request policy.
     * isDirectSelected asks whether it is among the filter's available transfer counts.
     */
    private fun buildHeaderFlags(searchResult: SearchPage): QuickFilterItem {
        // Whether the filters keep only fares with baggage.
        val stopFilterSettings = searchResult.primaryOptions.currencyInfo.onlyWithBaggage.enabled
        val directFlightFilter = searchResult.primaryOptions.currencyInfo.transferMiscOptions
        val isNonStopFilterApplied = TransfersCountFilter.TransferCount.ZERO.transferNumber in directFlightFilter.availableTransferCount
        val isAnyDirectFlightFlight = TransfersCountFilter.TransferCount.ZERO.transferNumber in searchResult.request.policy.transferCounts

        return QuickFilterItem(
            isDirectAvailable = isAnyDirectFlightFlight,
            isDirectSelected = isNonStopFilterApplied,
            isBaggageIncluded = stopFilterSettings,
        )
    }

    /**
     * Returns at most three entries: the first group index containing trains, airplanes, and both.
     * For example, groups [train], [airplane], [train+airplane] give train=0, avia=1,
     * avia+train=2.
     */
    private fun collectVariantGroupIndexes(variantGroups: List<SearchVariantGroup>): Map<String, Int> {
        val result = mutableMapOf<String, Int>()
        val transportCategories = listOf("train", "avia", "avia+train")

        for ((index, group) in variantGroups.withIndex()) {
            val transportsInGroup = group.variants
                .flatMap { it.carriers }
                .toSet()

            // `when` runs only the first matching branch. A group with both modes is stored as
            // avia+train only once train and avia already have indexes; before that it fills train
            // or avia.
            when {
                !result.containsKey("train") && TransportMode.TRAIN in transportsInGroup -> {
                    result["train"] = index
                }

                !result.containsKey("avia") && TransportMode.AIRPLANE in transportsInGroup -> {
                    result["avia"] = index
                }

                !result.containsKey("avia+train") &&
                        TransportMode.TRAIN in transportsInGroup &&
                        TransportMode.AIRPLANE in transportsInGroup -> {
                    result["avia+train"] = index
                }
            }

            // Stops scanning once all three categories have an index.
            if (result.size == transportCategories.size) break
        }

        return result.toMap()
    }

    private fun getLocalizationLanguage(): Language {
        return getLocalizationStateUseCase().language
    }


    /**
     * Picks which arrival to name. If there are two trips and the first departure and second
     * arrival share the same non-null translated name (A→B, B→A), it uses the first trip's arrival
     * B; otherwise it uses the last trip's arrival.
     */
    private fun buildTripDestinationName(
        oneWayTripDepartureCode: LocationCode,
        oneWayTripArrivalCode: LocationCode,
        returnTripArrivalCode: LocationCode?,
        lastTripArrivalCode: LocationCode,
        searchQuery: SearchQuery,
        suggestsMap: Map<LocationCode, Location>,
        localizationState: LocalizationState
    ): Maybe<UiText> {
        val destinationFirstTrip =
            suggestsMap[oneWayTripDepartureCode]?.translation?.get(localizationState.language.code)
        val destinationSecondTrip =
            suggestsMap[returnTripArrivalCode]?.translation?.get(localizationState.language.code)

        val hasEqualDestinations = destinationFirstTrip == destinationSecondTrip
        val twoOfferedFlights = searchQuery.trips.size == 2

        val selectedArrivalCode = if (twoOfferedFlights && destinationSecondTrip != null && hasEqualDestinations) {
            oneWayTripArrivalCode
        } else {
            lastTripArrivalCode
        }

        // getValue throws if the chosen code is missing from the map. That error, lookup errors
        // and a blank name all end in onErrorComplete, so the result falls back to the raw
        // location code and is never empty.
        return Single.fromCallable<Location> { suggestsMap.getValue(selectedArrivalCode) }
            .flatMap { arrival -> resolveArrivalPlace(arrival) }
            .map<UiText> { place -> buildPlaceDisplayName(place, getLocalizationLanguage().code) }
            .toMaybe()
            .onErrorComplete()
            .switchIfEmpty(Maybe.just(UiText.plain(selectedArrivalCode.code)))

    }

    /**
     * A LocationDetails is used as is; any other location is looked up by its cityCode. If the
     * lookup returns nothing, pickFirstPlaceOrDefault keeps the original location.
     */
    private fun resolveArrivalPlace(arrival: Location): Single<Location> {

        return when (arrival) {
            is Location.LocationDetails -> Single.just(arrival)
            else -> geoSuggests.getPlacesByLocationCodes(listOf(arrival.cityCode))
                .map { place -> pickFirstPlaceOrDefault(arrival, place) }

        }
    }

    private fun pickFirstPlaceOrDefault(arrival: Location, places: List<Location>): Location {
        return places.firstOrNull() ?: arrival
    }

    /**
     * Prefers the short translation under the language code plus "_in", shown as plain text.
     * Otherwise it puts the short translation, or the code when missing, into the
     * locationInTemplate. With a null lang, both lookups are skipped and the code is used.
     */
    private fun buildPlaceDisplayName(place: Location, lang: String?): UiText {
        val shortNameLoc = lang?.let { place.shortTranslation[it + "_in"] }
        val name = lang?.let { place.shortTranslation[it] } ?: place.code.code

        val locationName = if (!shortNameLoc.isNullOrBlank()) {
            UiText.plain(shortNameLoc)
        } else if (name.isNotBlank()) {
            UiText.formatted(
                StringResourceIds.locationInTemplate,
                StringResource.fromText(name)
            )
        } else throw IllegalStateException("Название локации не может быть пустым: ${place.code}")

        return locationName
    }

    /**
     * Each new query restarts the price-subscription check through switchMap. Every status
     * emission first clears the manual override, so setSubState lasts only until the next status
     * arrives.
     */
    private fun buildSearchBarState(): Observable<BraraRiaState> {
        val subscriptionStatus = searchSession.searchQuery
            .switchMap { search -> checkPriceSubsStatusUseCase(search) }
            .doOnNext { subStateSubject.onNext(None) }
        return Observable.combineLatest(
            subscriptionStatus,
            subStateSubject,
            CombinedSubStateFunction()
        )
            .onErrorReturn { BraraRiaState.NONE }
            .distinctUntilChanged()
    }

    /**
     * Re-runs place loading on every new query or localization change; switchMap drops any place
     * lookup still in flight.
     */
    private fun buildSearchStateStream(): Observable<Triple<Boolean, UiText, SearchBarItem>> {
        return searchSession.searchQuery
            .switchMap { state -> getLocalizationChangedStateUseCase().map { state to it } }
            .switchMap { (query, localization) -> loadTripPlaces(query to localization) }
    }

    /**
     * trips.first() and trips.last() throw when the query has no trips. listOfNotNull drops the
     * second-trip arrival for one-way searches.
     */
    private fun loadTripPlaces(
        pair: Pair<SearchQuery, LocalizationState>,
    ): Observable<Triple<Boolean, UiText, SearchBarItem>> {
        val search = pair.first
        val localization = pair.second

        val firstTripDeparture = search.trips.first().departure.originCode
        val firstTripArrival = search.trips.first().arrival.departureCode
        val secondTripArrival = search.trips.getOrNull(1)?.arrival?.departureCode
        val lastTripArrival = search.trips.last().arrival.departureCode

        val locationCodes = listOfNotNull(firstTripDeparture, firstTripArrival, secondTripArrival, lastTripArrival)
        return geoSuggests.getPlaceMapByLocationCodes(locationCodes)
            .flatMapObservable { suggestsMap ->
                buildTripSearchSource(
                    firstTripDeparture,
                    firstTripArrival,
                    secondTripArrival,
                    lastTripArrival,
                    search,
                    localization,
                    suggestsMap
                )
            }
    }

    /**
     * All three sources emit once, so combineLatest emits a single triple (one-way flag,
     * destination name, search-bar item) after the destination resolves.
     */
    private fun buildTripSearchSource(
        firstTripDeparture: LocationCode,
        firstTripArrival: LocationCode?,
        secondTripArrival: LocationCode?,
        lastTripArrival: LocationCode?,
        search: SearchQuery,
        localization: LocalizationState,
        suggests: Map<LocationCode, Location>,
    ): Observable<Triple<Boolean, UiText, SearchBarItem>> {
        val destinationCityName = buildTripDestinationName(
            firstTripDeparture,
            firstTripArrival!!,
            secondTripArrival,
            lastTripArrival!!,
            search,
            suggests,
            localization
        )
            .toObservable()

        val isOneWayTrip = Observable.just(search.trips.size == 1)
        val searchBarText = Observable.just(searchBarDataUiMapper.buildSearchTitle(search, localization, suggests))

        return Observables.combineLatest(
            isOneWayTrip,
            destinationCityName,
            searchBarText
        )
    }

    /**
     * Booster slots use the zero-based position in the built UI list. Named slots use one-based
     * indexes of the fare groups in the page, not UI positions.
     */
    private fun reportSearchResultsAnalytics(
        searchResult: SearchPage,
        uiResults: List<SearchResultItem>,
        source: String
    ) {
        val boosterEvents = arrayListOf<BoosterSlot>()
        uiResults.forEachIndexed { index, result ->
            if (result is SearchVariantGroupViewState) {
                boosterEvents.addAll(result.boosters.map { BoosterSlot(index, it) })
            }
        }

        val namedSlots = mutableListOf<NamedSlot>()
        val indexes = collectVariantGroupIndexes(searchResult.primaryOptions.fareDetails)
        indexes.forEach { (id, index) ->
            if (index != -1) {
                namedSlots.add(NamedSlot(index + 1, id))
            }
        }

        val namedSlotsList = namedSlots.toList()

        // Advertisements are reported on every list rebuild, while reportSearch runs only for the
        // first one.
        analyticsAggregator.reportAdvertisements(searchResult, searchResult.messages)

        if (isFirstResult) {
            analyticsAggregator.reportSearch(searchResult, source, boosterEvents, namedSlotsList)
        }

        isFirstResult = false
    }

    private fun buildViewState(
        destinationInCityName: UiText,
        isOneWayTrip: Boolean,
        searchBarText: SearchBarItem,
        braraRiaState: BraraRiaState,
        isRzdBannerEnabled: Boolean,
        state: Outcome<SearchPage>,
        source: String
    ) = when {
        // Outcome.Empty gives the default screen state, with no search-bar data.
        state == Outcome.Empty -> SearchScreenState.createDefault()
        state == Outcome.Loading -> {
            // While loading, an available or selected subscription is shown as NO_INTERACTIVE;
            // every other state becomes NONE.
            val priceSubInteractive = when (braraRiaState) {
                BraraRiaState.AVAILABLE,
                BraraRiaState.SELECTED -> BraraRiaState.NO_INTERACTIVE
                else -> BraraRiaState.NONE
            }
            LoadingSearchResultsUiState(
                destinationInCityName,
                searchBarText,
                priceSubInteractive,
                isOneWayTrip
            )
        }

        state is Outcome.Success -> buildEmptyOrResultsState(
            state,
            destinationInCityName,
            searchBarText,
            isRzdBannerEnabled,
            source,
            braraRiaState
        )

        state is Outcome.Failure -> buildErrorState(state, destinationInCityName, searchBarText)

        else -> throw NoWhenBranchMatchedException()
    }

    private fun buildErrorState(
        state: Outcome.Failure,
        destinationInCityName: UiText,
        searchBarText: SearchBarItem
    ): SearchResultsState {
        // An EmptyResultException from the API is shown as an empty-results error; any other
        // failure is treated as unexpected.
        return if (state.error is ApiException.EmptyResultException) {
            EmptyErrorSearchResultsUiState(
                destinationInCityName = destinationInCityName,
                searchBarText = searchBarText,
                searchBarAnimationState = SearchBarAnimationState.ANIMATE_FINISH,
            )
        } else {
            UnexpectedErrorSearchResultsUiState(
                destinationInCityName = destinationInCityName,
                searchBarText = searchBarText,
                searchBarAnimationState = SearchBarAnimationState.ANIMATE_FINISH,
            )
        }
    }

    private fun buildResultsState(
        state: Outcome.Success<SearchPage>,
        destinationInCityName: UiText,
        searchBarText: SearchBarItem,
        isRzdBannerEnabled: Boolean,
        source: String,
        sorting: Sorting,
        isUseCarrierSortTitle: Boolean,
        braraRiaState: BraraRiaState
    ): SearchResultsListUiState {
        // Both config values are read fresh on every call and passed to the list builder as
        // isItineraryPromoEnabled and isRzdEnabled.
        val isHackedTripsSectionEnabled = configRepo.getCurrentConfig().resultsConfig()
        val useCarrierSortTitle = configRepo.getCurrentConfig().rzdEnabled

        // The result list is rebuilt and reported only when the search state changes
        val filteredOffers = if (state.hashCode() == lastStateHash) {
            cachedUiState
        } else {
            cachedFilters = directFlightUiDataMapper.toGroupedResults(state.unwrap())
            searchResultsListMapper.buildResultItems(
                searchResult = state.unwrap(),
                filtersItem = buildHeaderFlags(state.unwrap()),
                directFlightsItem = cachedFilters,
                braraRiaState = braraRiaState,
                isRzdBannerEnabled = isRzdBannerEnabled,
                isItineraryPromoEnabled = isHackedTripsSectionEnabled,
                isRzdEnabled = useCarrierSortTitle
            )
                .also { items ->
                    reportSearchResultsAnalytics(
                        searchResult = state.unwrap(),
                        uiResults = items,
                        source = source
                    )
                    // The cache is updated only after analytics are reported, inside also on the
                    // freshly built items.
                    cachedUiState = items
                    lastStateHash = state.hashCode()
                }
        }

        // The filter state is built on every call, even on a cache hit, from the current outcome.
        return SearchResultsListUiState(
            destinationInCityName = destinationInCityName,
            searchBarText = searchBarText,
            searchBarAnimationState = SearchBarAnimationState.ANIMATE_FINISH,
            braraRiaState = braraRiaState,
            filterState = buildFiltersUiState(state.unwrap()),
            selectedSorting = sorting,
            isUseCarrierSortTitle = isUseCarrierSortTitle,
            searchResultsList = filteredOffers,
            directFlightsItem = cachedFilters,
        )
    }

    private fun buildEmptyOrResultsState(
        state: Outcome.Success<SearchPage>,
        destinationInCityName: UiText,
        searchBarText: SearchBarItem,
        isRzdBannerEnabled: Boolean,
        source: String,
        braraRiaState: BraraRiaState
    ): FilteredSearchResultsState {
        // An empty fare list with a Success outcome means the filters removed everything. That
        // screen keeps filters, sorting and quick filters so they can be changed.
        val isCollectionEmpty = state.unwrap().primaryOptions.fareDetails.isEmpty()
        val sorting = state.unwrap().primaryOptions.sorting
        val useCarrierSortTitle = configRepo.getCurrentConfig().rzdEnabled

        return if (isCollectionEmpty) {
            EmptyFilteredSearchResultsUiState(
                destinationInCityName,
                searchBarText,
                filterState = buildFiltersUiState(state.unwrap()),
                selectedSorting = sorting,
                isUseCarrierSortTitle = useCarrierSortTitle,
                quickFilterItem = buildHeaderFlags(state.unwrap())
            )
        } else {
            buildResultsState(
                state,
                destinationInCityName,
                searchBarText,
                isRzdBannerEnabled,
                source,
                sorting,
                useCarrierSortTitle,
                braraRiaState
            )
        }
    }

    /**
     * combineLatest emits only after all four streams have emitted once, then on every later
     * emission of any of them. The triple is unpacked as second = destination, first = one-way
     * flag, third = search-bar item. The banner flag source is given whether the app brand matches
     * its expected value.
     */
    override fun observeState(searchingProviderType: String): Observable<SearchScreenState> =
        Observables.combineLatest(
            buildSearchStateStream(),
            buildSearchBarState(),
            getRzdTicketBannerEnabledUseCase.observeFlag(appEnvironmentRepository.appBrand == AppBrand.ZENVINEX),
            searchSession.filters.observeResults(),
        ) { searchBarText, braraRiaStatus, isRzdBannerEnabled: Boolean, state ->
            buildViewState(
                searchBarText.second,
                searchBarText.first,
                searchBarText.third,
                braraRiaStatus,
                isRzdBannerEnabled,
                state,
                searchingProviderType
            )
        }

    override fun setSubState(subState: BraraRiaState) {
        // Skips pushing an override equal to the current one, so no duplicate emission reaches
        // combineLatest.
        if (subStateSubject.value?.value == subState) return
        subStateSubject.onNext(Option.of(subState))
    }

    /**
     * Merges the (available, selected) status pair with the override. A present override wins;
     * otherwise selected beats available. For example, (true, false) with no override gives
     * AVAILABLE, and (false, false) gives NONE.
     */
    private class CombinedSubStateFunction : BiFunction<Pair<Boolean, Boolean>, Option<BraraRiaState>, BraraRiaState> {
        override fun apply(t1: Pair<Boolean, Boolean>, t2: Option<BraraRiaState>): BraraRiaState {
            val (available, selected) = t1
            return t2.value ?: if (selected) {
                BraraRiaState.SELECTED
            } else if (available) {
                BraraRiaState.AVAILABLE
            } else {
                BraraRiaState.NONE
            }
        }
    }

}
