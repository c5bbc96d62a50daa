/*
 * Drives a place-suggestion screen by turning typed queries and place selections into view state
 * and router results. Each distinct query sets loading, waits 200 ms, then either runs a text
 * search or, for a blank query, falls back to the initial nearby and recent list; a newer query
 * cancels the older search. The initial list is emitted first, before any query result. Countries,
 * nearby and recent places are cached Singles, so reusing them for blank queries does not reload
 * them. A selected place is recorded, logged to analytics by direction, mapped to a result type
 * chosen by the screen arguments, and passed to the router on the main thread.
 */
package app.inject.search

import app.analytics.events2.SearchTrackingListener
import app.analytics.events2.TripLocationParams
import app.locale.codes.CountryCode
import app.direction.Direction
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger
import app.config5.AppConfigRepo
import app.option.Option
import app.option.toOption
import app.screen.Screen
import app.search.query.AnyWhereTarget
import app.search.query.normalizeLocation
import app.search.query.toLocationTarget
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import cydefen.PlaceKind
import suggest.ArrivalPlaceItem
import suggest.CityItem
import suggest.DepartureItem
import suggest.SuggestScreen
import suggest.SuggestScreenAlt
import suggest.SuggestScreenDefault
import suggest.SuggestScreenImpl
import suggest.SuggestItem as SuggestScreenResult
import travel.model.Localized
import travel.model.Location2
import travel.model.TextUtils2
import suggestion.AddRecentSuggestion
import suggestion.CitySearch
import suggestion.CountryListLoader
import suggestion.NearbyCitiesLoader
import suggestion.PortSearcher
import suggestion.RecentSuggestionsFetcher
import suggestion.SuggestComparator
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SuggestViewModel(
    private val router: ResultCallback,
    getRecentPlaces: RecentSuggestionsFetcher,
    getNearestPlaces: NearbyCitiesLoader,
    private val selectSuggestion: AddRecentSuggestion,
    private val suggestPorts: PortSearcher,
    private val suggestCities: CitySearch,
    getCountries: CountryListLoader,
    private val analytics: SearchTrackingListener,
    private val errorLogger: ExceptionLogger,
    configurationRepo: AppConfigRepo,
    private val args: SuggestScreen,
) : BaseViewModel() {

    /**
     * Holds the raw query for the Rx pipeline; seeding it with the initial query makes the
     * pipeline start on that text.
     */
    private val queryRelay = BehaviorSubject.createDefault<String>(args.initialQuery ?: "")
    /**
     * Echoes the unnormalized text for the UI, separate from the relay that drives searches.
     */
    private val queryState = MutableStateFlow(args.initialQuery ?: "")
    val query: StateFlow<String> = queryState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    private val resultState = MutableStateFlow<SuggestViewState?>(null)
    /**
     * The null seed is filtered out, so collectors see nothing until the first initial or search
     * result arrives.
     */
    val results: Flow<SuggestViewState> = resultState.asStateFlow().filterNotNull()

    /**
     * A PublishSubject: selections sent before subscribeDirections runs in init would be lost.
     */
    private val directionRelay = PublishSubject.create<Pair<Location2?, Direction>>()
    /**
     * Cached so every search result and the initial result share one country load.
     */
    private val countries: Single<Map<CountryCode, Localized>> = getCountries.loadCountries().cache()

    /**
     * True only when the config flag is on, the arguments are SuggestScreenImpl and the source is
     * HOME; it sets whether the anywhere item is shown in both initial and search results.
     */
    private val isHome = configurationRepo.currentConfig.isLocationNewOnHomeSelectedOn &&
            args is SuggestScreenImpl &&
            args.analyticsParams.source == Screen.HOME

    /**
     * Only PORTS mode loads recent places; CITIES mode shows no recent list.
     */
    private val mode: PlaceKind = when (args) {
        is SuggestScreenDefault, is SuggestScreenImpl -> PlaceKind.PORTS
        is SuggestScreenAlt -> PlaceKind.CITIES
    }

    /**
     * A failing recent-places load becomes an empty list, so it never fails the initial result.
     */
    private val portsSuggests: Single<List<PlaceGroup>> = if (mode == PlaceKind.PORTS) {
        getRecentPlaces()
            .map { places -> places.map { PlaceGroup(it) } }
            // the error itself is not logged here
            .doOnError { this::class.simpleName }
            .onErrorReturn { emptyList() }
            .cache()
    } else {
        Single.just(emptyList())
    }

    /**
     * Unlike recent places, a failure here is not replaced, so it fails the combined initial
     * result.
     */
    private val nearestSuggests: Single<List<PlaceGroup>> = getNearestPlaces()
        .map { places -> places.map { PlaceGroup(it) } }
        .cache()

    /**
     * Not cached itself, but its three sources are, so each blank query rebuilds the state from
     * stored values.
     */
    private val combined: Single<SuggestViewState> = Single.zip(nearestSuggests, portsSuggests, countries) { places: List<PlaceGroup>, suggests: List<PlaceGroup>, countries: Map<CountryCode, Localized> ->
        buildInitialResult(places, suggests, countries)
    }

    init {
        subscribeDirections()

        // Each query change sets loading to true at once. It goes back to false when a result
        // arrives or the search fails.
        add(queryRelay.distinctUntilChanged()
            .doOnNext(::acceptLoading)
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMapMaybe { query ->
                processQuery(query)
                    .doOnError { errorLogger.logException(it); loadingState.value = false }
                    .toMaybe()
                    .onErrorComplete()
            }
            // the error itself is not logged here
            .doOnError { this::class.simpleName }
            .startWith(combined.toMaybe().doOnError(errorLogger::logException).onErrorComplete().toObservable())
            .doOnNext(::markNotLoading)
            .subscribeBy(onNext = ::storeResult)
        )
    }

    /**
     * A query that is blank after normalizing returns the initial result instead of searching; for
     * example "   " gives the nearby and recent list.
     */
    private fun processQuery(query: String): Single<SuggestViewState> =
        query.normalizeQuery()
            .ifBlank { null }
            ?.let(::searchResults)
            ?: combined

    private fun String.normalizeQuery(): String {
        // Collapses inner whitespace, so "  Mos   cow " becomes "Mos cow".
        return this.trim().replace("\\s+".toRegex(), " ")
    }

    /**
     * With no selection nothing is recorded; otherwise the place is saved on the io scheduler
     * before it is emitted.
     */
    private fun selectionState(selectedSuggestion: Location2?): Single<Option<Location2>> =
        if (selectedSuggestion == null) {
            Single.just(Option.of(null))
        } else {
            selectSuggestion(selectedSuggestion)
                .subscribeOn(Schedulers.io())
                .andThen(Single.just(selectedSuggestion.toOption()))
        }

    /**
     * Logs only when both values are present; NONE, which covers an unknown label, logs nothing.
     */
    private fun logSelection(suggestion: Location2?, direction: Direction?) {
        if (suggestion != null && direction != null) {
            val event = TripLocationParams(
                suggestion.code, args.analyticsParams.source,
                args.analyticsParams.tripIndex.value, args.analyticsParams.isCompositeTrip
            )
            when (direction) {
                Direction.ARRIVAL -> analytics.trackResults(event)
                Direction.DEPARTURE -> analytics.trackSearch(event)
                Direction.NONE -> Unit
            }
        }
    }

    private fun subscribeDirections() {
        // flatMapMaybe lets selections run side by side rather than cancelling each other; a
        // failed save or mapping is logged and dropped, so the router gets nothing for that
        // selection.
        add(directionRelay
            .doOnNext { logSelection(it.first, it.second) }
            .flatMapMaybe { (place, _) ->
                selectionState(place)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(::toResult)
                    .doOnError(errorLogger::logException)
                    .toMaybe()
                    .onErrorComplete()
            }
            .subscribe(router::onResult)
        )
    }

    /**
     * SuggestScreenDefault needs a place with a code and SuggestScreenAlt needs LocationDetails,
     * otherwise error throws, which subscribeDirections logs and drops; SuggestScreenImpl falls
     * back to AnyWhereTarget when the place or its code is null.
     */
    private fun toResult(optionalPlace: Option<Location2>): SuggestScreenResult {
        val place = optionalPlace.value
        return when (args) {
            is SuggestScreenDefault -> {
                val code = place?.code
                if (place != null && code != null) {
                    DepartureItem(normalizeLocation(code).toLocationTarget(), place)
                } else error("При выборе города PlaceObject не должен быть null")
            }

            is SuggestScreenImpl -> ArrivalPlaceItem(
                place?.code?.let { normalizeLocation(it).toLocationTarget() } ?: AnyWhereTarget,
                place
            )

            is SuggestScreenAlt -> (place as? Location2.LocationDetails)?.let(::CityItem)
                ?: error("При выборе города PlaceObject не должен быть null")
        }
    }

    /**
     * Port searches return location details with their transport segments and are flattened into
     * groups; city searches return plain locations.
     */
    private fun searchResults(text: String): Single<SuggestViewState> {
        val suggests = when (args) {
            is SuggestScreenImpl, is SuggestScreenDefault -> suggestPorts.searchPorts(TextUtils2.passThrough(text))
                .map(::toCountryItems)
            is SuggestScreenAlt -> suggestCities.searchCities(TextUtils2.passThrough(text))
                .map(::toSearchItems)
        }
        // Results are sorted against the query text before being zipped with the cached countries.
        return suggests
            .map { sortByText(text, it) }
            .zipWith(countries) { places: List<PlaceGroup>, countries: Map<CountryCode, Localized> ->
                buildSearchResult(text, places, countries)
            }
    }

    private fun toCountryItems(it: Map<Location2.LocationDetails, List<Location2.TransportSegment>>): List<PlaceGroup> =
        it.map { PlaceGroup(it.key, it.value) }

    private fun toSearchItems(it: List<Location2>): List<PlaceGroup> =
        it.map { PlaceGroup(it) }

    private fun sortByText(text: String, it: List<PlaceGroup>): List<PlaceGroup> =
        it.sortedWith(SuggestComparator.comparatorFor(text))

    private fun buildInitialResult(
        nearest: List<PlaceGroup>,
        recent: List<PlaceGroup>,
        countries: Map<CountryCode, Localized>,
    ) = SuggestViewState(
        recent,
        nearest,
        isShowAnyWhereItem = isHome,
        countries = countries,
    )

    private fun buildSearchResult(
        text: String,
        suggests: List<PlaceGroup>,
        countries: Map<CountryCode, Localized>,
    ) = SuggestViewState(
        suggests = suggests,
        isShowAnyWhereItem = isHome,
        countries = countries,
        query = text.lowercase().trim(),
    )

    /**
     * Sets the UI state first, then feeds the relay; repeats of the same text are dropped later by
     * distinctUntilChanged.
     */
    fun onQueryChanged(text: String) {
        queryState.value = text
        queryRelay.onNext(text)
    }

    override fun onCleared() {
        super.onCleared()
        // Sends a null result to the router once the view model is cleared.
        router.onResult(null)
    }

    fun onDirectionSelected(selectedSuggestion: Location2?, directionText: String?) {
        // Matches the label exactly; a null or unknown label maps to NONE.
        val direction = Direction.values().find { it.label == directionText } ?: Direction.NONE
        directionRelay.onNext(selectedSuggestion to direction)
    }

    private fun acceptLoading(it: String) {
        loadingState.value = true
    }


    /**
     * Runs for every emitted state, including the initial one, so loading ends when any result
     * arrives.
     */
    private fun markNotLoading(it: SuggestViewState) {
        loadingState.value = false
    }

    private fun storeResult(it: SuggestViewState) {
        resultState.value = it
    }

    interface Factory {
        fun create(args: SuggestScreen): SuggestViewModel
    }
}
