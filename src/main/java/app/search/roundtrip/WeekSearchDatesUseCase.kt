/*
 * Builds a seven-day price chart around the searched date. invoke combines the latest round-trip
 * check with the session options. For a multi-city query, or one with any non-exact date, it emits
 * an empty list. Otherwise it builds seven date pairs, emits placeholders, and fills each matching
 * slot as day prices arrive, marking the cheapest again each time. On completion or error, any
 * placeholders left become empty items. The disposable field holds the current price request, so
 * each new query cancels the previous one.
 */
package app.search.roundtrip

import app.filters.SearchController
import app.locale2.DateUtils
import app.search.query.DateSelection
import app.search.query.SingleDate as ExactDate
import app.util4.JodaDates
import flight.search.FlightSearcher
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.joda.time.Days
import org.joda.time.LocalDate
import price.chart.CategoryItem
import price.chart.EmptyPriceChartItem
import price.chart.FilledPriceChartItem
import price.chart.PlaceholderItem
import price.usecase.GetPriceChartState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

class WeekSearchDatesUseCase(
    private val getRecentQueryAndCheckRoundTrip: RoundTripQueryChecker,
    private val searchSession: SearchController,
    private val repository: FlightSearcher,
    private val dateTools: DateUtils
) : GetPriceChartState {

    /**
     * This is shared across every query handled by invoke, so it only ever refers to the latest
     * price request.
     */
    private var disposable: Disposable? = null

    override fun invoke(): Observable<List<CategoryItem>> {
        return Observables.combineLatest(
            getRecentQueryAndCheckRoundTrip.observeRoundTripQueries(),
            searchSession.options
        )
            .flatMap { (first, options) ->
                val (query, sameCity) = first
                // sameCity is false whenever the trip count is not two, so three or more trips
                // always count as multi-city, while two trips into the same city form an allowed
                // round trip.
                val hasMultiCity = (query.trips.size >= 2 && !sameCity)
                val isTripWithSpecificPeriods = query.trips.any { it.date !is ExactDate }
                // The week chart is only built for exact dates of a one-way or same-city round trip
                if (hasMultiCity || isTripWithSpecificPeriods) {
                    Observable.just(emptyList())
                } else {
                    val firstTrip = query.trips.first().date
                    // Back dates exist only for exactly two trips, so a one-way query produces
                    // pairs with null back dates.
                    val lastTrip = query.trips.takeIf { it.size == 2 }?.last()?.date
                    val visibleDays = buildWeekPairs(firstTrip.startDate, lastTrip?.endDate)
                    Observable.create { emitter ->
                        disposable?.dispose()
                        // This list is created fresh for each query and holds one placeholder per
                        // visible day, so its indexes line up with visibleDays.
                        val body: MutableList<CategoryItem> = visibleDays.map { PlaceholderItem }.toMutableList()
                        disposable = repository.getDayPrices(
                            visibleDays,
                            query.trips,
                            options,
                            query.travelGroup,
                            query.cabinClass
                        )
                            .subscribeBy(
                                onError = {
                                    emitter.onNext(
                                        markDaysForQuery(
                                            body,
                                            visibleDays,
                                            firstTrip
                                        ).toList()
                                    )
                                    it.printStackTrace()
                                },
                                onComplete = {
                                    emitter.onNext(markDaysForQuery(body, visibleDays, firstTrip).toList())
                                },
                                onNext = { dayItem ->
                                    updateDayItem(
                                        body,
                                        visibleDays,
                                        dayItem,
                                        firstTrip
                                    )?.let {
                                        // updateDayItem returns null for items whose dates fall
                                        // outside the week, and those items produce no emission.
                                        // Each emission is a copy, because body keeps being
                                        // changed in place.
                                        emitter.onNext(it.toList())
                                    }
                                }
                            )
                        // Binding the request to the emitter disposes it when the downstream
                        // unsubscribes.
                        emitter.setDisposable(disposable)
                        emitter.onNext(body.toList())
                    }
                }
            }
    }

    /**
     * Replaces the placeholders that are still left with empty items for their days.
     */
    private fun markDaysForQuery(
        body: MutableList<CategoryItem>,
        visibleDays: List<Pair<DateSelection, DateSelection?>>,
        trip: DateSelection
    ): MutableList<CategoryItem> {
        // Only slots still holding a placeholder are replaced, so filled prices survive. An item
        // is flagged as the query date only where its outbound date equals the searched date.
        visibleDays.forEachIndexed { index, (there, back) ->
            if (body[index] is PlaceholderItem) {
                body[index] = EmptyPriceChartItem(
                    thereDate = there,
                    backDate = back,
                    isSearchQueryDate = there == trip
                )
            }
        }
        return body
    }

    private fun buildWeekPairs(
        thereInitialStartDate: LocalDate,
        backInitialStartDate: LocalDate?
    ): List<Pair<DateSelection, DateSelection?>> {
        // The window moves back at most three days but never starts before today. For a date ten
        // days ahead it moves back 3 and runs from date−3 to date+3. For tomorrow it moves back 1
        // and starts today. For a date two days past the value is −2, and minusDays(−2) moves the
        // start forward to today.
        val pastPeriodDays = Days.daysBetween(JodaDates.toLocalDate(dateTools.now()), thereInitialStartDate).days.coerceAtMost(3)
        val thereStartDate = thereInitialStartDate.minusDays(pastPeriodDays)
        // Back dates move by the same amount, so every pair keeps the same trip length.
        val backStartDate = backInitialStartDate?.minusDays(pastPeriodDays)
        // Always exactly seven pairs; index i uses the same plusDays(index) on both start dates.
        return List(7) { index ->
            val thereDay = thereStartDate.plusDays(index).let { DateSelection.FACTORY.of(it) }
            val backDay = backStartDate?.plusDays(index)?.let { DateSelection.FACTORY.of(it) }
            thereDay to backDay
        }
    }

    /**
     * Placeholders carry no dates, so they map to null and updateDayItem ignores them.
     */
    private fun toDatePair(item: CategoryItem): Pair<DateSelection, DateSelection?>? = when (item) {
        is EmptyPriceChartItem -> item.thereDate to item.backDate
        is FilledPriceChartItem -> item.thereDate to item.backDate
        PlaceholderItem -> null
    }

    /**
     * Every filled item at the minimum price is flagged, so ties all count: prices 120, 90, 90
     * flag both 90s. Items are copied only when their flag actually changes.
     */
    private fun markCheapestDay(items: MutableList<CategoryItem>): MutableList<CategoryItem> {
        val cheapestItem = items.filterIsInstance<FilledPriceChartItem>()
            .minByOrNull { it.price }
        items.forEachIndexed { index, day ->
            if (day is FilledPriceChartItem) {
                val isLowPrice = (day.price == cheapestItem?.price)
                if (day.isLowPrice != isLowPrice) {
                    items[index] = day.copy(
                        isLowPrice = isLowPrice
                    )
                }
            }
        }
        return items
    }

    private fun updateDayItem(
        items: MutableList<CategoryItem>,
        searchDates: List<Pair<DateSelection, DateSelection?>>,
        item: CategoryItem,
        searchQueryThere: DateSelection
    ): List<CategoryItem>? {
        val pair = toDatePair(item) ?: return null
        // The match relies on equality of the whole pair, so both the outbound and the back date
        // must equal a visible pair. An item outside the week gives −1 and is dropped.
        val index = searchDates.indexOf(pair)
        if (index <= -1) return null
        val updatedItem = when (item) {
            is EmptyPriceChartItem -> item.copy(isSearchQueryDate = searchQueryThere == item.thereDate)
            is FilledPriceChartItem -> item.copy(isSearchQueryDate = searchQueryThere == item.thereDate)
            else -> item
        }
        // This overwrites the slot whatever it held, so a later item for the same day replaces an
        // earlier one. The cheapest flag is then worked out again over the whole list.
        items[index] = updatedItem
        return markCheapestDay(items)
    }
}
