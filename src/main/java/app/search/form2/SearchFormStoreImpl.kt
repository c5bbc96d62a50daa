/*
 * Keeps the search form's SearchQuery in a StateStore, seeded from the loaded query or, if loading
 * fails, from the form defaults. dispatch maps each action to a set or update of the stored query;
 * each new query first passes through withDefaultDates and is handed to saveQuery. After the
 * change completes, the action is emitted on actions.
 */
package app.search.form2

import app.locale2.DateUtils
import app.search.query.DateSelection
import app.search.query.SearchQuery
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import query.handler.Provider
import query.handler.QueryHandler
import ru.zenvinex.core.main.utils.StateStore
import searchform.SearchFormState

class SearchFormStoreImpl(
    private val saveQuery: QueryHandler,
    loadQuery: Provider,
    searchFormDefaults: SearchFormState
) : SearchFormStore {
    private val stateStore: StateStore<SearchQuery>
    override val state: Observable<SearchQuery>

    init {
        stateStore = StateStore.create(
            loadQuery.provide()
                .mapCatching { it.withDefaultDates() }
                .getOrElse { searchFormDefaults.toSearchQuery() }
        )
        state = stateStore
            .state
            .replay(1)
            .refCount()
    }

    /**
     * PublishSubject replays nothing, so subscribers only see actions dispatched after they
     * subscribe.
     */
    val actions: PublishSubject<SearchFormAction> = PublishSubject.create()

    private fun resetQuery(it: SearchQuery): SearchQuery = it.reversed()

    private fun applyDates(action: SearchFormAction.SetDates, it: SearchQuery) =
        it.withDates(
            departureDate = action.departure,
            returnDate = action.returnDate
        )

    /**
     * Arguments are positional, so this relies on travel group and cabin class being SearchQuery's
     * first two properties.
     */
    private fun applyPassengers(action: SearchFormAction.SetPassengers, it: SearchQuery) =
        it.copy(
            action.travelGroup,
            action.cabinClass
        )

    private fun applyRoute(action: SearchFormAction.SetRoute, it: SearchQuery) =
        it.withRoute(
            departure = action.departure,
            arrival = action.arrival
        )

    private fun extractQuery(action: SearchFormAction.SetQuery) = action.searchQuery

    private fun SearchFormAction.emitAction() {
        actions.onNext(this)
    }

    private fun SearchQuery.resolveDates(): Pair<DateSelection, DateSelection?> =
        if (isDateOutsideTrips(DateUtils.now())) {
            // Keeps the first trip's date and the second trip's date when a second trip exists.
            Pair(this.trips[0].date, this.trips.getOrNull(1)?.date)
        } else {
            DateSelection.fromDate(DateUtils.now()) to null
        }

    private fun runSync(block: () -> SearchQuery): Completable =
        stateStore
            .set {
                // The block's result replaces the stored query outright; the previous query is not
                // consulted.
                block
                    .invoke()
                    .withDefaultDates()
                    .apply { saveQuery.handle(this) }
            }

    private fun mapQuery(block: (SearchQuery) -> SearchQuery?): Completable =
        stateStore
            .update { query ->
                block.invoke(query)
                    ?.withDefaultDates()
                    ?.apply { saveQuery.handle(this) }
            }

    // Trip dates that no longer fit the start of today are replaced
    private fun SearchQuery.withDefaultDates(): SearchQuery {
        // When the check fails, resolveDates decides again with the current time: if that check
        // passes, the trips' own dates are kept; otherwise departure becomes now with no return
        // date.
        if (!isDateOutsideTrips(DateUtils.startOfDay(DateUtils.now()))) {
            val (start, end) = resolveDates()
            return this.withDates(
                departureDate = start,
                returnDate = end
            )
        }
        return this
    }

    override fun dispatch(action: SearchFormAction): Completable {
        val completable = when (action) {
            SearchFormAction.ResetQuery -> mapQuery { resetQuery(it) }
            is SearchFormAction.SetDates -> mapQuery { applyDates(action, it) }
            is SearchFormAction.SetPassengers -> mapQuery { applyPassengers(action, it) }
            is SearchFormAction.SetRoute -> mapQuery { applyRoute(action, it) }
            is SearchFormAction.SetQuery -> runSync { extractQuery(action) }
        }
        // The action is emitted only after the change completes; if the Completable errors,
        // nothing is emitted.
        return completable.doOnComplete { action.emitAction() }
    }
}
