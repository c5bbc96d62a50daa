/*
 * Holds the trending-routes state: it loads filter tags for the current locale, combines the
 * search form, localization and selected tags into request parameters, and pages routes from the
 * popular-cities API. Each parameters emission records the departure and empties the id cache.
 * Each fetched page replaces the visible routes and is added to that cache. Tag changes go through
 * emitState into stateSubject, which feeds new parameters back into observeState.
 */
package routes.search

import analytics.RoutesAnalytics
import analytics.RoutesEvent
import app.api.cities.PopularCitiesApi
import app.api.cities.PopularCitiesResponse
import app.locale.codes.CurrencyCode
import app.locale.LocalizationSettingSupplier
import app.locale2.DateUtils
import app.model.PagedResult
import app.model.PagingKey
import app.search.form2.SearchFormStore
import app.search.query.SearchQuery
import cities.PopularCity as RouteDto
import cities.Tag as TagDto
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.Price
import io.reactivex.rxjava3.disposables.Disposable
import trending.routes.TrendingRoute
import trending.routes.TrendingRouteTag
import trending.routes.TrendingRoutesFilterTag
import trending.routes.TrendingRoutesFilters
import trending.routes.TrendingRoutesParams
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class SearchRoutesStore(
    private val searchFormStore: SearchFormStore,
    private val trendingRoutesApi: PopularCitiesApi,
    private val localizationChangedUseCase: LocalizationSettingSupplier,
    private val analytics: RoutesAnalytics,
) : RoutesSearchStore {

    /**
     * Set on each parameters emission; until observeState emits it stays null and selectTag skips
     * analytics.
     */
    private var selectedLocation: LocationCode? = null

    override fun getSelectedLocation(): LocationCode? = selectedLocation

    /**
     * Routes fetched since the last parameters change, for findRoute; every access synchronizes on
     * the list itself.
     */
    private val allRoutes = mutableListOf<TrendingRoute>()
    /**
     * Holds only the latest page's items.
     */
    private var visibleRoutes: List<TrendingRoute> = emptyList()

    override fun getRoutes(): List<TrendingRoute> = visibleRoutes

    /**
     * Mirror of the last value pushed to stateSubject; toggles and clears are computed from it.
     */
    private var state: TrendingRoutesFilters = TrendingRoutesFilters(
        filters = SearchState.Idle,
        selectedFilters = emptySet(),
    )

    private val stateSubject = BehaviorSubject.createDefault(state)
    private companion object {
        const val PAGE_SIZE = 6
    }

    override fun getState(): TrendingRoutesFilters? = stateSubject.value

    /**
     * A null page returns EmptyData with no request. Page n asks for PAGE_SIZE items at offset n ×
     * PAGE_SIZE, e.g. page 2 gives offset 12. Failures become PagedResult.Error, so the Single
     * itself succeeds and only Page results reach the caches.
     */
    override fun fetchRoutes(key: PagingKey<TrendingRoutesParams>): Single<out PagedResult<out TrendingRoute>> =
        key.page
            ?.toInt()
            ?.let { page ->
                trendingRoutesApi
                    .getPopularCities(
                        locale = key.specificKey.locale.code,
                        tags = key.specificKey.trendingRoutesFiltersState.selectedFilters.map { it.tag },
                        fromCity = key.specificKey.departure.code,
                        currency = key.specificKey.currencyISOa3,
                        limit = PAGE_SIZE,
                        offset = page * PAGE_SIZE,
                    )
                    .map { it.toPageResult(page) }
                    .onErrorReturn { it.toErrorResult() }
                    .doOnSuccess { appendRoutes(it) }
                    .observeOn(Schedulers.computation())
            }
            ?: Single.just(PagedResult.EmptyData)

    private fun PopularCitiesResponse.toPageResult(page: Int): PagedResult<TrendingRoute> = PagedResult.Page(
        items = cities.map { it.toRoute() },
        page = page,
        pageSize = PAGE_SIZE,
        total = meta.totalCount,
    )

    private fun Throwable.toErrorResult(): PagedResult<TrendingRoute> = PagedResult.Error(this)

    private fun appendRoutes(result: PagedResult<TrendingRoute>) {
        if (result is PagedResult.Page) {
            // Replaced, not appended: after page 1, getRoutes returns page 1 alone while findRoute
            // still sees pages 0 and 1.
            visibleRoutes = result.items
            synchronized(allRoutes) { allRoutes += result.items }
        }
    }

    private fun TagDto.toFilterTag(): TrendingRouteTag =
        TrendingRouteTag(
            tag = TrendingRoutesFilterTag(tag),
            displayName = name,
            id = id,
        )

    private fun RouteDto.toRoute(): TrendingRoute {
        // A price exists only when both amount and currency are present.
        val price = priceAmount?.let { amount ->
            currencyCode?.let { currency -> Price(amount, CurrencyCode(currency)) }
        }
        return TrendingRoute(
            id = id,
            imageUrl = image,
            tags = tags.map { it.toFilterTag() },
            cityCode = LocationCode.from(departureCity),
            cityName = cityName ?: "",
            countryName = countryName ?: "",
            weight = rating,
            date = beginDate?.let(DateUtils::parseStandardDate),
            price = price,
        )
    }

    /**
     * Each localization emission fetches tags for its locale, and switchMapSingle drops the
     * previous in-flight request. Idle is emitted on subscribe. An error ends the stream with
     * ErrorState, so later locale changes are ignored until this is called again.
     */
    override fun loadTrendingRoutes(): Disposable =
        localizationChangedUseCase
            .invoke()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .switchMapSingle { trendingRoutesApi.getTags(locale = it.locale.code) }
            .doOnSubscribe { emitState(state.copy(filters = SearchState.Idle)) }
            .map { response -> response.tags.map { it.toFilterTag() } }
            .subscribe(::onRoutesLoaded, ::onRoutesError)

    private fun onRoutesLoaded(list: List<TrendingRouteTag>) {
        emitState(state.copy(filters = SearchState.Loaded(list)))
    }

    private fun onRoutesError(e: Throwable) {
        emitState(state.copy(filters = SearchState.ErrorState(e.message)))
    }
    override fun observeState(): Observable<TrendingRoutesParams> {
        // React only when the code of the last trip changes
        val search = searchFormStore.state
            .distinctUntilChanged { t: SearchQuery, t2: SearchQuery -> t.trips.last().departure.code == t2.trips.last().departure.code }
        val localization = localizationChangedUseCase.invoke()

        // Only the count of selected tags is compared, so loading-state updates and same-size
        // selections produce no new parameters; toggling one tag always changes the count.
        val filters =
            stateSubject
                .hide()
                .distinctUntilChanged { t: TrendingRoutesFilters, t2: TrendingRoutesFilters -> t.selectedFilters.size == t2.selectedFilters.size }

        // Emits nothing until all three sources have emitted once; afterwards any of them re-emits
        // full parameters. The departure sent is the last trip's originCode.
        return Observable.combineLatest(search, localization, filters) { q, l, f ->
            TrendingRoutesParams(
                departure = q.trips.last().departure.originCode,
                locale = l.locale,
                currencyISOa3 = l.currencyCode,
                trendingRoutesFiltersState = f,
            )
        }
            .doOnNext { request -> applyRequestState(request) }
            .observeOn(Schedulers.computation())
    }

    // A new request invalidates the routes kept for lookups by id
    private fun applyRequestState(request: TrendingRoutesParams) {
        selectedLocation = request.departure
        synchronized(allRoutes) { allRoutes.clear() }
    }

    override fun observeStateStream(): Observable<TrendingRoutesFilters> =
        stateSubject.hide()

    override fun selectTag(tag: String) {
        // Emitted first so the analytics flag reads the toggled state: selecting an unselected tag
        // reports selected = true.
        emitState(state.toggleTag(TrendingRoutesFilterTag(tag)))

        // Analytics is skipped when tags aren't loaded, the tag isn't among them, or no departure
        // is known.
        val loaded = state.filters as? SearchState.Loaded ?: return
        val selected = loaded.filters.firstOrNull {
            it.tag.tag == tag
        } ?: return

        val location = selectedLocation ?: return

        analytics.track(
            RoutesEvent.TagSelected(
                departureCity = location,
                tag = selected,
                selected = state.isTagSelected(TrendingRoutesFilterTag(tag)),
            ),
        )
    }

    override fun reset() {
        emitState(state.clearTags())
    }

    private fun emitState(value: TrendingRoutesFilters) {
        // Assigned before onNext so subscribers reading getState see the same value.
        state = value
        stateSubject.onNext(state)
    }

    /**
     * Null after a parameters change until new pages arrive.
     */
    override fun findRoute(id: Int): TrendingRoute? = synchronized(allRoutes) { allRoutes.firstOrNull { it.id == id } }
}
