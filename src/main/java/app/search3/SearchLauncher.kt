package app.search3

import app.filters.SearchController
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.screen.Screen
import app.search.query.AnyWhereTarget
import app.search.query.SearchOptions
import app.locale.codes.LanguageCode
import app.search.query.SearchQuery
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import search.history.SearchHistory
import search.query.QueryResultFactory
import search.query.SourcedQueryResultFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Validates the current search query and starts a search session.
 *
 * Flow:
 * 1) Checks connectivity and takes the current form query.
 * 2) Validates the query (e.g., disallow AnyWhere destinations).
 * 3) Starts a new search session unless it already holds the same query.
 * 4) Persists the query to history, updates the marketing store and tracks analytics,
 *    ignoring their errors.
 */
class SearchLauncher(
    private val connectivityMonitor: Connectivity,
    private val getSearchFormState: SearchFormStateProvider,
    private val searchSession: SearchController,
    private val searchHistory: SearchHistory,
    private val analytics: SourcedQueryResultFactory,
    private val marketing: QueryResultFactory,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
) {

    /**
     * Holds the background work of the latest search; clearing it cancels whatever a previous
     * search left running.
     */
    private val disposables = CompositeDisposable()

    /**
     * Entry point to start a search from a given [source] screen.
     *
     * Emits [Unit] once the query has passed validation; the session start and the
     * side effects keep running in the background.
     */
    fun search(source: Screen): Single<Unit> = Single.defer {
        // Read inside defer, so connectivity is checked on every subscription; offline, the Single
        // fails with NoConnectionException before anything else runs.
        if (connectivityMonitor.isConnected.not()) {
            throw NoConnectionException
        }

        // Cleared before validation, so even an invalid new query stops the previous search's
        // pending work.
        disposables.clear()

        // Only searches started from the home screen drop the current filters.
        val keepFilters = source != Screen.HOME

        getSearchFormState
            .observeSearchForm()
            .firstOrError()
            .flatMap { searchForm ->
                val searchQuery = searchForm.searchQuery

                Completable.fromAction { validateQuery(searchQuery) }
                    .toSingle {
                        // Only history, marketing and analytics errors are swallowed; a failed
                        // session start goes to this detached subscription and never reaches the
                        // returned Single.
                        Completable.mergeArray(
                            resolveSessionUpdate(searchQuery, keepFilters),
                            saveToHistory(searchQuery).onErrorComplete(),
                            updateMarketing(searchQuery).onErrorComplete(),
                            trackAnalytics(searchQuery, source).onErrorComplete(),
                        ).subscribe({}, {})
                            .addTo(disposables)
                        Unit
                    }
            }
    }

    private fun saveToHistory(query: SearchQuery): Completable {
        return searchHistory.saveQuery(query)
    }

    private fun startSearchSession(searchQuery: SearchQuery, keepFilters: Boolean): Completable {
        val (locale, currency, country) = getLocalizationStateUseCase()
        return searchSession.search(
            query = searchQuery,
            options = SearchOptions(
                languageCode = LanguageCode.of(locale.code),
                currency = currency,
                country = country,
            ),
            keepFilters = keepFilters,
        )
    }

    private fun trackAnalytics(query: SearchQuery, source: Screen): Completable {
        return analytics.create(query, source)
    }

    private fun updateMarketing(query: SearchQuery): Completable {
        return marketing.create(query)
    }

    private fun resolveSessionUpdate(searchQuery: SearchQuery, keepFilters: Boolean): Completable {
        // The session is not restarted when it already holds the same query.
        return if ((searchSession.searchQuery as? BehaviorSubject<SearchQuery>)?.value == searchQuery) {
            Completable.complete()
        } else {
            startSearchSession(searchQuery, keepFilters)
        }
    }

    private fun validateQuery(searchQuery: SearchQuery) {
        // The order of checks decides which error is thrown: AnyWhere arrival first, then missing
        // dates, then missing return date.
        if (searchQuery
                .trips
                .any { tripParams -> tripParams.arrival is AnyWhereTarget }
        ) {
            throw InvalidSegmentException
        }
        val isValidTripEndDates = searchQuery.hasDistinctTripEnds()
        if (isValidTripEndDates) {
            val isValidOverlap = searchQuery.hasOverlappingTrips()
            if (!isValidOverlap) {
                throw MissingReturnDateException
            }
        } else {
            throw MissingDatesException
        }
    }
}
