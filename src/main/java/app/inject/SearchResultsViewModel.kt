/*
 * Turns the search session's results and query into LiveData for a search results screen, and
 * sends the screen's actions back as Rx commands. Each successful result page is combined with
 * one-way, banner and transport flags, built into UI items by SearchScreenStateBuilder, reported
 * to analytics and posted with direct and baggage flags. Each search query is also mapped to a
 * search bar summary and a localized place title. Filter, refresh and variant actions dispatch
 * Completables to the router or filters. Every subscription is registered through add, so its
 * lifetime follows BaseViewModel.
 */
package app.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import search.events.BoosterSlot
import search.events.NamedSlot
import search.events.SearchEventListener
import brand.BrandFlagSource as GetRzdTicketBannerEnabledUseCase
import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.search.filter3.OnlyWithBaggageFilter
import app.search.filter3.TransfersCountFilter
import app.filters.ApplyChanges
import app.filters.DateFormatter
import app.filters.FilterChange as GlobalFilterChange
import app.filters.SearchController
import app.filters.SearchSessionRepository
import app.filters.TripFilterChange
import app.fragment.BaseViewModel
import travel.model.Location2
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.model.TransportMode
import suggest.GeoSuggests
import app.resources3.SearchEventHandler
import app.resources3.StringResourceIds
import app.search.model.PromoType
import app.search.model.SearchPage
import app.search.model.SearchVariantGroup
import app.search.query.SearchQuery
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams as SearchRequest
import app.search.variant.SearchVariantGroupViewState
import text.FormatArg
import text.UiText
import search.transport.SearchTransportFilter
import search.transport.TransportCategory
import search.transport.TransportCategoryResolver
import app.ui.isAtLeast33
import app.ui.toLiveData
import app.util4.Outcome
import app.util4.getOrNull
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.toObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.core.main.utils.anyMatches
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SearchResultsViewModel(
    private val configRepo: AppConfigRepo,
    private val searchSession: SearchController,
    private val tripDateFormatter: DateFormatter,
    private val router: SearchActions,
    private val searchIdHelper: SearchSessionRepository,
    private val analyticsAggregator: SearchEventHandler,
    private val geoSuggests: GeoSuggests,
    private val source: String?,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
    private val restoreSearchSessionUseCase: SearchTransportFilter,
    getRzdTicketBannerEnabledUseCase: GetRzdTicketBannerEnabledUseCase,
    appEnvironmentRepository: AppEnvironmentRepository,
    transportStateMapper: TransportCategoryResolver,
) : BaseViewModel() {
	
	private fun currentLocaleConfig() = getLocalizationStateUseCase().language
	
	private fun observeSingleSegment(): Observable<Boolean> {
		return searchSession.searchQuery.map { query -> query.isSingleSegment() }
	}
	
	private fun SearchQuery.isSingleSegment(): Boolean {
		return trips.size == 1
	}
	
	/**
	 * For lang "en" the "en_in" translation wins and is shown as-is; otherwise the "en"
	 * translation, or code.code when lang is null or missing, is wrapped in locationTitleFormat.
	 * If that name is blank too, error throws IllegalStateException.
	 */
	private fun Location2.resolvePlaceTitle(lang: String?): UiText {
		val lastName = lang?.let { shortTranslation["${lang}_in"] }
		val currentName = lang?.let { shortTranslation[lang] } ?: code.code
		return when {
			!lastName.isNullOrBlank() -> UiText.text(lastName)
			currentName.isNotBlank() -> UiText.resource(
				StringResourceIds.locationTitleFormat,
				FormatArg.of(currentName)
			)
			
			else -> error("Название локации не может быть пустым: $code")
		}
	}
	
	private val filters = searchSession.filters
	private var position = 0
	
	/**
	 * replay(1).refCount() shares one upstream subscription among the subscribers here and hands
	 * late subscribers the last successful page; the upstream is dropped when the last subscriber
	 * leaves.
	 */
	private val searchStates = filters
		.observeResults()
		.ofType<Outcome.Success<SearchPage>>()
		.replay(1)
		.refCount()
	
	/**
	 * startWithItem gives withLatestFrom in init a value before the first page is classified;
	 * without it, results would be dropped until a classified page arrived.
	 */
	private val transportStates = searchStates
		.map(transportStateMapper::resolveTransportCategory)
		.startWithItem(TransportCategory.UNKNOWN)
	
	private val searchQuery = searchSession.searchQuery.toLiveData()
	/**
	 * switchMapSingle drops a pending title lookup when a newer query arrives, so a slow response
	 * for an old query never overwrites the current title.
	 */
	private val selectedPlace: LiveData<UiText> = searchSession
		.searchQuery
		.switchMapSingle(::loadPlaceSuggestions)
		.toLiveData()
	private val searchParams: MutableLiveData<SearchBarData> = MutableLiveData()
	/**
	 * Cleared after the first result page is reported, so the full search report is sent once per
	 * view model instance.
	 */
	private var isFirstUpdate = true
	private val hasDirectResults: MutableLiveData<Boolean> = MutableLiveData()
	private val hasBaggageResults: MutableLiveData<Boolean> = MutableLiveData()
	private val resultsWithOneWay: MutableLiveData<Pair<Outcome<List<Any>>, Boolean>> =
		MutableLiveData()
	
	init {
		// Pair of "one-way trip" and "RZD banner enabled" flags
		val tripFlags = Observable.combineLatest(
			observeSingleSegment(),
			getRzdTicketBannerEnabledUseCase.observeFlag(
				appEnvironmentRepository.appBrand == AppBrand.ZENVINEX
			)
		) { isOneWay, isRzdBannerEnabled -> Pair(isOneWay, isRzdBannerEnabled) }
		
		// withLatestFrom passes a result through only after tripFlags and transportStates have
		// both emitted; earlier results are dropped. The identity check skips a re-emitted
		// instance but keeps equal new pages. The baggage filter is shown unless the transport
		// category is ONLY_RZD.
		filters.observeResults()
			.distinctUntilChanged { previous, current -> previous === current }
			.withLatestFrom(tripFlags, transportStates) { searchState, flags, transportState ->
				Triple(searchState, flags, transportState)
			}
			.subscribeBy(
				onError = Throwable::printStackTrace,
				onNext = { (searchState, flags, transportState) ->
					val (isOneWayTrip, isRzdBannerEnabled) = flags
					onStateSubscribe(
						searchState,
						isOneWayTrip,
						isRzdBannerEnabled,
						transportState != TransportCategory.ONLY_RZD
					)
				}
			)
			.also(::add)
		
		// switchMap rebuilds the search bar stream for each new query and cancels the previous
		// query's stream. Results reach the LiveData on the main thread.
		searchSession.searchQuery
			.switchMap(::buildSearchStateStream)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(onNext = { searchParams.value = it })
			.also(::add)
	}
	
	/**
	 * Runs on whatever thread the results stream emits on, which is why postValue is used instead
	 * of setting value.
	 */
	private fun onStateSubscribe(
		searchState: Outcome<SearchPage>,
		isOneWayTrip: Boolean,
		isRzdBannerEnabled: Boolean,
		shouldShowBaggageFilter: Boolean
	) {
		val uiResults = searchState.map { searchResult ->
			buildUiResults(searchResult, isRzdBannerEnabled, shouldShowBaggageFilter)
		}
		resultsWithOneWay.postValue(uiResults to isOneWayTrip)
		
		// When the outcome holds no page, getOrNull yields null and both flags fall back to false.
		hasDirectResults.postValue(searchState.map(::hasPrimaryResults).getOrNull() ?: false)
		hasBaggageResults.postValue(
			searchState.map(::hasAlternativeResults).getOrNull() ?: false
		)
	}
	
	private fun buildUiResults(
		searchResult: SearchPage,
		isRzdBannerEnabled: Boolean,
		shouldShowBaggageFilter: Boolean
	): List<Any> {
		// The config is read on each result page, so config changes apply from the next page
		// onward.
		val currentConfig = configRepo.getCurrentConfig()
		val builder = SearchScreenStateBuilder(
			searchResult,
			currentConfig.resultsConfig(),
			isRzdBannerEnabled,
			shouldShowBaggageFilter
		)
		val uiResults = builder.buildItems()
		// Reporting happens while the items are built, so every distinct page sent to
		// buildUiResults is reported, not only the first.
		reportSearchResults(searchResult, uiResults)
		return uiResults
	}
	
	private fun hasPrimaryResults(searchResult: SearchPage): Boolean {
		return searchResult.primaryOptions.fareDetails.isNotEmpty()
	}
	
	
	private fun hasAlternativeResults(searchResult: SearchPage): Boolean {
		return searchResult.isComplete
	}
	
	/**
	 * Starts observing analytics extras only after clearResults completes; if clearing fails, that
	 * observation never starts.
	 */
	fun subscribeCacheRefresh() {
		router.clearResults()
			.doOnComplete { subscribeMainStreamPrivate() }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe()
			.also(::add)
	}
	
	fun subscribeOnResume() {
		router.openSearchCommand
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe()
			.also(::add)
	}
	
	fun subscribeRefresh() {
		router.resetFilters()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe()
			.also(::add)
	}
	
	/**
	 * Transport filter changes are observed only when isAtLeast33() returns true; otherwise the
	 * call does nothing.
	 */
	fun subscribeIfEnabled() {
		if (isAtLeast33()) {
			restoreSearchSessionUseCase.observeTransportFilterChanges()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe()
				.also(::add)
		}
	}
	
	/**
	 * Определяем выбранный вариант и запрашиваем поиск с данным вариантом
	 */
	fun subscribeSelectedVariant(
		selectedVariantGroup: SearchVariantGroup,
		boosters: List<PromoType>
	) {
		// Takes only the first emitted outcome. If it is not a success, ofType filters it out and
		// no search is requested.
		filters.observeResults()
			.firstElement()
			.ofType<Outcome.Success<SearchPage>>()
			.flatMapCompletable { (searchResult) ->
				router.requestSearch(
					buildSelectedVariant(
						selectedVariantGroup = selectedVariantGroup,
						results = searchResult,
						boosters = boosters
					)
				)
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe()
			.also(::add)
	}
	
	private fun buildSelectedVariant(
		selectedVariantGroup: SearchVariantGroup,
		results: SearchPage,
		boosters: List<PromoType>
	) = SearchRequest.Search(
		selectedVariantGroup,
		results.extras,
		boosters
	)
	
	/**
	 * Called only from subscribeCacheRefresh after clearing succeeds. A second call adds a second
	 * subscription.
	 */
	private fun subscribeMainStreamPrivate() {
		analyticsAggregator.observeExtras()
			.subscribe()
			.also(::add)
	}
	
	private fun subscribeStateType(type: SearchEventListener.SearchMode) {
		analyticsAggregator.observeSearchType(type)
			.subscribe()
			.also(::add)
	}
	
	/**
	 * Uses the query current at call time. Each trip's change is dispatched in order, then
	 * ApplyChanges. The DIRECT search mode is reported only after all of them complete.
	 */
	fun subscribeDirectFilter(showOnlyDirect: Boolean) {
		searchSession.searchQuery
			.firstElement()
			.flatMapObservable { currentQuery ->
				currentQuery.buildSegmentSelection(
					showOnlyDirect
				)
			}
			.concatMapCompletable(filters::dispatch)
			.doOnComplete { subscribeStateType(SearchEventListener.SearchMode.DIRECT) }
			.subscribe()
			.also(::add)
	}
	
	/**
	 * andThen ensures ApplyChanges is dispatched only after the baggage change completes. The
	 * ONLY_BAGGAGE mode is reported after both.
	 */
	fun subscribeBaggageFilter(isWithBaggage: Boolean) {
		filters.dispatch(GlobalFilterChange(OnlyWithBaggageFilter(isWithBaggage)))
			.andThen(filters.dispatch(ApplyChanges))
			.doOnComplete { subscribeStateType(SearchEventListener.SearchMode.ONLY_BAGGAGE) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe()
			.also(::add)
	}
	
	/**
	 * showOnlyDirect false gives a null count, which is sent in the same way. For a two-trip query
	 * it emits TripFilterChange(0, f), TripFilterChange(1, f), then ApplyChanges.
	 */
	private fun SearchQuery.buildSegmentSelection(showOnlyDirect: Boolean) = run {
		val transfersCount = TransfersCountFilter.TransferCount.ZERO.takeIf { showOnlyDirect }
		TransfersCountFilter(
			count = transfersCount
		).let { desiredState ->
			trips.indices
				.map { index -> TripFilterChange(index, desiredState) }
				.plus(ApplyChanges)
				.toObservable()
		}
	}
	
	fun subscribeSearchState() {
		// The command runs only once the session has been reset.
		Completable.concatArray(
			searchSession.reset(),
			router.openSearchCommand
		).subscribe().also(::add)
	}
	
	private fun isSectionItem(item: Any): Boolean {
		return item is SearchVariantGroupViewState
	}
	
	/**
	 * Booster slots carry the position of their item in the full UI list, not its position among
	 * variant groups. For items [header, groupWith2Boosters], both boosters get index 1.
	 */
	private fun reportSearchResults(
		searchResult: SearchPage,
		uiResults: List<Any>
	) {
		
		val boosterSelection: MutableList<BoosterSlot> = mutableListOf()
		
		uiResults
			.mapIndexed { index, uiResult ->
				(uiResult as? SearchVariantGroupViewState)?.boosters?.map { booster ->
					BoosterSlot(index, booster)
				} ?: emptyList()
			}
			.forEach { result -> boosterSelection.addAll(result) }
		
		val variantGroupSelection: MutableList<NamedSlot> =
			mutableListOf()
		// mapValues is used only for its side effect. Each recorded group index becomes a 1-based
		// slot, so index 0 is reported as 1.
		searchResult.primaryOptions.fareDetails.mapVariantGroups().mapValues {
			if (it.value != -1) {
				variantGroupSelection.add(NamedSlot(it.value + 1, it.key))
			}
		}
		
		// Advertisements are reported on every page, but the search report depends on
		// isFirstUpdate.
		analyticsAggregator.reportAdvertisements(searchResult, searchResult.messages)
		
		if (isFirstUpdate) {
			analyticsAggregator.reportSearch(
				searchResult,
				source,
				boosterSelection,
				variantGroupSelection.toList()
			)
		}
		isFirstUpdate = false
	}
	
	fun getSelectedPlace(): LiveData<UiText> {
		return selectedPlace
	}
	
	fun getSearchParams(): MutableLiveData<SearchBarData> {
		return searchParams
	}
	
	fun getPosition(): Int {
		return position
	}
	
	fun setPosition(position: Int) {
		this.position = position
	}
	
	fun getResultsWithOneWay(): MutableLiveData<Pair<Outcome<List<Any>>, Boolean>> {
		return resultsWithOneWay
	}
	
	/**
	 * Reads the last posted results; results that are not a success count as having no section
	 * items.
	 */
	fun hasNoSectionItems(): Boolean {
		val results = resultsWithOneWay.value?.first?.getOrNull()
		return !results.anyMatches { isSectionItem(it) }
	}
	
	fun getHasDirectResults(): MutableLiveData<Boolean> {
		return hasDirectResults
	}
	
	fun getHasBaggageResults(): MutableLiveData<Boolean> {
		return hasBaggageResults
	}
	
	/**
	 * trips.first() requires at least one trip. The departureCode of the first trip's arrival is
	 * looked up. A lookup error or an empty result falls back to the arrival's raw code as plain
	 * text.
	 */
	private fun loadPlaceSuggestions(query: SearchQuery) = query.trips.first().arrival.let { place ->
		geoSuggests.getPlacesByLocationCodes(listOfNotNull(place.departureCode))
			.flatMap(::resolveSuggestedPlace)
			.map { it.resolvePlaceTitle(currentLocaleConfig().code) }
			.toMaybe()
			.onErrorComplete()
			.defaultIfEmpty(UiText.text(place.code))
	}
	
	// An airport is replaced by its city when the city is known
	private fun resolveSuggestedPlace(it: List<Location2>): Single<Location2> {
		// first() throws on an empty list; the error is caught by onErrorComplete in
		// loadPlaceSuggestions. A city lookup with no result keeps the original place.
		val place = it.first()
		return when (place) {
			is Location2.LocationDetails -> Single.just(place)
			else -> geoSuggests.getPlacesByLocationCodes(listOf(place.cityCode))
				.map { places -> places.firstOrNull() ?: place }
		}
	}
	
	private fun buildSearchStateStream(savedSearchQuery: SearchQuery): Observable<SearchBarData> {
		// trips[0] must exist. A second trip, if present, supplies the return date; with one trip,
		// formatRange gets null for it.
		val outboundFlightDate = savedSearchQuery.trips[0].date
		val inboundFlightDate = savedSearchQuery.trips.getOrNull(1)?.date
		val originSegment = savedSearchQuery.trips[0].departure
		val destinationSegment = savedSearchQuery.trips[0].arrival
		
		// combineLatest re-emits when the language changes, so names follow the current locale
		// without a new lookup. A code missing from the map, or with no translation for the
		// language, gives null.
		return Observable.combineLatest(
			getLocalizationChangedStateUseCase(),
			geoSuggests.getPlaceMapByLocationCodes(
				listOfNotNull(originSegment.originCode, destinationSegment.departureCode)
			).toObservable().distinctUntilChanged()
		) { localizationState, suggestsMap ->
			val origin = suggestsMap[originSegment.originCode]
				?.translation
				?.get(localizationState.language.code)
			val destination = suggestsMap[destinationSegment.departureCode]
				?.translation
				?.get(localizationState.language.code)
			
			SearchBarData(
				origin,
				destination,
				tripDateFormatter.formatRange(outboundFlightDate, inboundFlightDate, true),
				savedSearchQuery.travelGroup.passengersCount
			)
		}
	}
	
	// Index of the first variant group for train, avia and avia+train results
	private fun List<SearchVariantGroup>.mapVariantGroups(): Map<String, Int> {
		// The `when` fills at most one key per group, taking the first branch that applies. Groups
		// {TRAIN, AIRPLANE}, {AIRPLANE}, {TRAIN, AIRPLANE} give train=0, avia=1, avia+train=2. A
		// mixed group is recorded as avia+train only after train and avia are already set.
		val variantGroupHelper = mutableMapOf<String, Int>()
		val variantOptions = listOf("train", "avia", "avia+train")
		for ((index, value) in withIndex()) {
			val carriers = value.variants.flatMap { it.carriers }.toSet()
			when {
				!variantGroupHelper.containsKey("train") && carriers.contains(
					TransportMode.TRAIN
				) -> variantGroupHelper["train"] = index
				
				!variantGroupHelper.containsKey("avia") && carriers.contains(
					TransportMode.AIRPLANE
				) -> variantGroupHelper["avia"] = index
				
				!variantGroupHelper.containsKey("avia+train") && carriers.contains(
					TransportMode.TRAIN
				) && carriers.contains(TransportMode.AIRPLANE) -> {
					variantGroupHelper["avia+train"] = index
				}
			}
			
			// Stops scanning once all three keys are found, so later groups are not inspected.
			if (variantGroupHelper.size == variantOptions.size) {
				break
			}
		}
		return variantGroupHelper.toMap()
	}
	
	/**
	 * Builds the view model for a given source, which is passed unchanged to the first search
	 * report.
	 */
	interface Factory {
		fun create(source: String?): SearchResultsViewModel
	}
}
