/*
 * Starts a search for a chosen trending route. loadTrendingRoutes reads the current form state
 * once and builds a one-way economy query from the form's first departure to the route's city. It
 * reports that query to analytics, then adjusts its dates. Finally it runs three steps together:
 * the store update, saving to search history, and the online search. Unlike SearchInteractor, it
 * saves to history and does not forward errors to analytics.
 */
package app.search2

import analytics.RoutesAnalytics
import app.filters.DateUpdater
import app.filters.SearchController
import app.locale.LocaleSettingSupplier
import app.locale2.DateUtils
import app.search.SearchQueryBuilder
import app.search.form2.SearchFormAction
import app.locale.codes.LanguageCode
import app.search.form2.SearchFormStore
import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.search.query.DateSelection
import app.search.query.SearchOptions2
import app.search.query.SearchQuery
import app.util4.JodaDates
import io.reactivex.rxjava3.core.Completable
import org.joda.time.LocalDate
import search.history.SearchHistory
import trending.routes.TrendingRoute

class TrendingRoutesLoader(
    private val searchFormStore: SearchFormStore,
    private val searchSession: SearchController,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val coerceSearchQueryAtLeastUseCase: DateUpdater,
    private val trendingRoutesAnalytics: RoutesAnalytics,
    private val searchHistory: SearchHistory
) {

    fun loadTrendingRoutes(route: TrendingRoute): Completable {
        return searchFormStore.state
            .firstOrError()
            .map { buildRouteQuery(route, it) }
            .doOnSuccess { reportTrendingRoute(route, it) }
            .flatMapCompletable {
                buildRouteSearch(it)
            }
    }

    private fun buildRouteQuery(
        route: TrendingRoute,
        query: SearchQuery,
    ): SearchQuery {

        val origin = query.trips.firstOrNull()?.departure
        // A route without a date falls back to three days after today's local date.
        val date = route.date?.let { JodaDates.toLocalDate(it) } ?: LocalDate.now().plusDays(3)

        val builder = SearchQueryBuilder()
        builder.setCabinClass(CabinClass2.ECONOMY)
        builder.setPassengers(SearchTravelGroup.default)
        builder.addTrip {
            addTrip {
                // A form with no trips makes requireNotNull throw, which fails the Single before
                // any report or search happens.
                setDepartureLocation(requireNotNull(origin).originCode)
                setArrivalLocation(route.cityCode)
                setDate(DateSelection.FACTORY.of(date))
            }
        }
        return builder.build()
    }

    /**
     * This runs inside doOnSuccess, so a failed requireNotNull here also errors the chain and no
     * search starts.
     */
    private fun reportTrendingRoute(route: TrendingRoute, query: SearchQuery) {
        val origin = query.trips.firstOrNull()?.departure
        // The reported date comes from the query before date adjustment, so it can differ from the
        // date actually searched.
        val date = query.trips.firstOrNull()?.date?.let { it.startDate }

        trendingRoutesAnalytics.report(
            originCode = requireNotNull(origin?.originCode),
            cityCode = route.cityCode,
            cityName = route.cityName,
            tags = route.tags,
            date = requireNotNull(date),
            price = route.price
        )
    }

    private fun buildRouteSearch(query: SearchQuery): Completable {

        // The adjusted query is the one dispatched, saved and searched, so all three see the same
        // dates.
        val searchQuery = coerceSearchQueryAtLeastUseCase(query, DateUtils.now())

        return Completable.mergeArray(
            dispatchQuery(searchQuery),
            searchHistory.saveQuery(searchQuery),
            searchOnline(searchQuery)
        )
    }

    private fun dispatchQuery(query: SearchQuery): Completable {
        return searchFormStore.dispatch(SearchFormAction.SetQuery(query))
    }

    private fun searchOnline(query: SearchQuery): Completable {
        val localizationState = getLocalizationStateUseCase()
        val searchOptions = SearchOptions2(
            languageCode = LanguageCode.of(localizationState.language.code),
            currency = localizationState.currency,
            country = localizationState.countryCode
        )

        // Unlike SearchInteractor, this passes true as a third argument to search.
        return searchSession.search(query, searchOptions, true)
    }
}
