/*
 * Drives a calendar date picker by keeping two pieces of state, the header selection
 * (DateSelection) and the calendar state (CalendarState), each in a BehaviorSubject that init
 * seeds from the DayPrice args. Their latest pair is published on the main thread to a Compose
 * State that the screen reads. UI events enter through handleEvent and either rewrite the header
 * through updateState or push a changed CalendarState. Displayed months and header changes trigger
 * price requests whose results are folded into the calendar state's price map. Finishing sends a
 * result through the router under requestId, and onCleared calls router.hasResult with null for
 * it.
 */
package app.nortanix

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.calendar.MonthKey
import app.config.CacheConfigProvider
import app.config.LocalizationFlagChecker
import app.fragment.BaseViewModel
import app.locale2.DateUtils
import app.navigation.AppNavigator
import app.ui.pairWith
import app.search.query.DateRange
import app.search.query.DaysCount
import app.search.query.DateSelection as QueryDate
import app.search.query.SingleDate
import app.search4.OneWaySearchParams
import app.search4.PriceRequest
import app.search4.RoundTripSearchParams
import app.util4.JodaDates
import balance.BalanceUseCase
import calendar.args.CalendarState
import calendar.args.DateSelection
import calendar.args.DayPrice
import calendar.args.SelectReturns
import calendar.args.SelectionType
import calendar.args.SingleDateArgs
import calendar.args.SingleSelectCalendarArgs
import calendar.args.SelectThere
import calendar.args.TripDirection
import calendar.args.TwoWayCalendarArgs
import calendar.args.TwoWayDateArgs
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.ranges.IntRange
import org.joda.time.LocalDate
import search.callbacks.SearchDatesListener
import search.callbacks.TripSelectionListener
import java.util.Date
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Observables

/**
 * requestId and args come from Factory.create; when requestId is null, sendResult sends neither
 * analytics nor a result, and onCleared calls nothing on the router.
 */
class NortaNixViewModel @AssistedInject constructor(
    @Assisted private val requestId: Int?,
    @Assisted private val args: DayPrice,
    private val searchBelneNiaUseCase: BalanceUseCase,
    private val router: AppNavigator,
    private val isCalendarPricesEnabledUseCase: LocalizationFlagChecker,
    private val flexibleDatesAnalytics: SearchDatesListener,
    private val fennoRexAnalytics: TripSelectionListener,
    getNortaNixParamsUseCase: CacheConfigProvider
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(requestId: Int?, dayPrice: DayPrice): NortaNixViewModel
    }

    /**
     * Latest list of displayed months; until the first OnMonthsDisplayed event it has no value, so
     * the header-class branch in init filters out every header change.
     */
    private val searchResults = BehaviorSubject.create<List<MonthKey>>()
    private val headerState = BehaviorSubject.create<DateSelection>()
    private val searchParamsState = BehaviorSubject.create<CalendarState>()
    private val selectedMonths: MutableSet<MonthKey> = mutableSetOf()
    /**
     * Built once per view model and copied into both initial CalendarState variants; its
     * isNortaNixEnabled flag gates days-count selection and range selection.
     */
    private val nortaNixParams = getNortaNixParamsUseCase.buildCacheConfig()

    /**
     * Stays null until combineLatest has seen both subjects, which first happens when init seeds
     * searchParamsState.
     */
    private val stateRelay: MutableState<Pair<DateSelection, CalendarState>?> = mutableStateOf(null)
    val stateFlow: State<Pair<DateSelection, CalendarState>?> = stateRelay

    /**
     * Subscriptions are attached before the subjects are seeded, so the seeds flow through them.
     * When the header is seeded, searchParamsState has no value yet, so hasPriceResults filters
     * that first header out and the params seed is used as given. The month branch merges new
     * prices into the existing map, while the header-class branch replaces the map with a fresh
     * fetch. Price errors never reach these chains because fetchPrices turns them into an empty
     * map, so the merged subscription is not terminated.
     */
    init {
        // Search params are rebuilt from loaded prices, header changes and reloads for the displayed months.
        add(Observable.merge(
            searchResults.distinctUntilChanged()
                .flatMapSingle { months ->
                    fetchPricesForState(months)
                }
                .map { priceData ->
                    mergePrices(priceData)
                },
            headerState.filter { state -> hasPriceResults(state) }
                .distinctUntilChanged()
                .map { state -> buildSearchParamsFromState(state) },
            headerState.filter { state -> hasSearchResults(state) }
                .distinctUntilChanged { state -> getStateName(state) }
                .map { state -> getCurrentMonths(state) }
                .doOnNext { months -> clearMonths(months) }
                .flatMapSingle { months ->
                    fetchPricesForMonths(months)
                }
                .map { priceData -> buildSearchParamsFromPrices(priceData) }
        ).subscribe { searchParamsState.onNext(it) })

        // distinctUntilChanged compares the whole pair, so an identical header and params
        // combination is not published twice.
        add(
            Observables.combineLatest(headerState, searchParamsState)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { publishState(it) }
        )

        // Example: SingleSelectCalendarArgs with isCheapest true and the feature flag on gives
        // days-count selection enabled and centering off. With isCheapest false, days count is off
        // and centering is on.
        val state = when (args) {
            is SingleSelectCalendarArgs -> SelectThere(
                args.preSelectedDate,
                null,
                isSingleDateSelect = true,
            ) to CalendarState(
                selection = Pair(args.preSelectedDate, null),
                selectionType = SelectionType.SINGLE_DATE,
                isBackSelection = false,
                startDate = args.startDate,
                nortaNixParams = nortaNixParams,
                isSelectDaysCountEnabled = args.isCheapest && nortaNixParams.isNortaNixEnabled,
                isCenterDayInContainer = !args.isCheapest,
            )

            is TwoWayCalendarArgs -> (if (args.initialTargetDate == TripDirection.THERE)
                SelectThere(args.thereDate, args.backDate)
            else SelectReturns(args.thereDate, args.backDate)
                    ) to CalendarState(
                selection = Pair(args.thereDate, args.backDate),
                selectionType = args.getSelectionType(),
                isBackSelection = args.initialTargetDate == TripDirection.BACK,
                nortaNixParams = nortaNixParams,
                isSelectDaysCountEnabled = args.isCheapest && nortaNixParams.isNortaNixEnabled,
                isCenterDayInContainer = !args.isCheapest,
            )
        }

        // Header goes first; see the ordering note in init for why the params seed must follow it.
        headerState.onNext(state.first)
        searchParamsState.onNext(state.second)
    }

    private fun hasPriceResults(state: DateSelection) = searchParamsState.hasValue()

    private fun hasSearchResults(state: DateSelection) = searchResults.hasValue()

    private fun clearSelectedMonths() {
        selectedMonths.clear()
    }

    fun handleEvent(event: FennoRexFormEvent) {
        when (event) {
            is FennoRexFormEvent.OnDateSelectionTypeChanged -> onSelectionTypeChanged(event.selectionType)
            is FennoRexFormEvent.OnMonthsDisplayed -> updateMonths(event.months)
            is FennoRexFormEvent.OnTargetDateChanged -> navigateTo(event.target)
            is FennoRexFormEvent.OnDateSelected -> selectDate(event.date)
            is FennoRexFormEvent.OnCountDaysChanged -> applyDayRange(event.range)
            FennoRexFormEvent.OnCalendarOverscroll -> closeScreen()
            FennoRexFormEvent.OnApplyClick -> onDoneClicked()
            FennoRexFormEvent.OnSkipBackClick -> confirmSelection()
        }
    }

    /**
     * Does nothing while headerState is empty. After init it always holds a value, so every event
     * handler takes effect.
     */
    private fun updateState(block: DateSelection.() -> DateSelection) {
        headerState.value?.run { headerState.onNext(block()) }
    }

    private fun sendHeaderAnalytics(header: DateSelection) {
        fennoRexAnalytics.onTripSelected(
            departureDate = header.dateThere.startDate.toDate(),
            returnDate = header.dateBack?.endDate?.toDate(),
            source = args.source,
            tripIndex = args.dayIndex,
            isCompositeTrip = args.isAvailable,
        )
    }

    /**
     * Single-date args return only the end of dateThere. Two-way args normalize each date, and
     * they drop dateBack unless takeDateBack is true.
     */
    private fun sendResult(takeDateBack: Boolean) {
        requestId?.let { intRequestId ->
            val header = getState()
            sendHeaderAnalytics(header)
            router.setResult(
                intRequestId,
                when (args) {
                    is SingleSelectCalendarArgs -> SingleDateArgs(SingleDate(header.dateThere.endDate))
                    is TwoWayCalendarArgs -> {
                        TwoWayDateArgs(
                            thereDate = normalizeDate(header.dateThere),
                            backDate = if (takeDateBack) header.dateBack?.let { normalizeDate(it) } else null,
                        )
                    }
                }
            )
        }
    }

    /**
     * Both accessors use !!, relying on init having seeded the subjects before any event or stream
     * callback runs.
     */
    private fun getSearchParams(): CalendarState = searchParamsState.value!!

    private fun getState(): DateSelection = headerState.value!!

    /**
     * Example: with the flag on and thereDate a DateRange, the result is DATE_RANGE. With the flag
     * off, it is SINGLE_DATE even for ranges.
     */
    private fun TwoWayCalendarArgs.getSelectionType(): SelectionType {
        return if (nortaNixParams.isNortaNixEnabled &&
            (thereDate is DateRange || backDate is DateRange)
        ) {
            SelectionType.DATE_RANGE
        } else {
            SelectionType.SINGLE_DATE
        }
    }

    private fun isDateRange(): Boolean = getSearchParams().selectionType == SelectionType.DATE_RANGE

    /**
     * Skips when prices are disabled or the args are not cheapest, when picking a return as a days
     * count, or when either minPrice or maxPrice is null. That last check is what lets fetchPrices
     * use requireNotNull on both.
     */
    private fun isPricesRequestSkipped(state: DateSelection): Boolean {
        val isPricesEnabled = isCalendarPricesEnabledUseCase.isLocalizationEnabled() && args.isCheapest
        return !isPricesEnabled
                || state is SelectReturns && state.dateBack is DaysCount
                || args.minPrice == null || args.maxPrice == null
    }

    /**
     * A skipped request yields an empty map. When merged, that leaves existing prices unchanged;
     * on the header-class branch, it clears them.
     */
    private fun fetchPrices(state: DateSelection, months: List<MonthKey>): Single<Map<LocalDate, Long>> =
        if (isPricesRequestSkipped(state)) {
            Single.just(emptyMap())
        } else {
            Single
                .create<PriceRequest> { emitter ->
                    val isBackTarget = state.target == TripDirection.BACK
                    val origin = requireNotNull(args.minPrice).code
                    val destination = requireNotNull(args.maxPrice).code
                    val dateThere = state.dateThere
                    // The request starts at the departure date when choosing the return, at
                    // args.startDate for single-select, and otherwise at today.
                    val startDate = if (isBackTarget) dateThere.startDate
                    else if (args is SingleSelectCalendarArgs) args.startDate
                    else JodaDates.toLocalDate(DateUtils.now())
                    // The request ends at the last day of the last month in the list. An empty
                    // months list throws NoSuchElementException here.
                    val lastAvailableDate = JodaDates.toLocalDate(months.last().monthEnd)
                    // A back target asks for round-trip prices with the departure fixed and
                    // returns ranging to the last shown month. Otherwise it asks for one-way
                    // departures over the same window.
                    emitter.onSuccess(
                        if (isBackTarget)
                            RoundTripSearchParams(
                                departure = origin,
                                arrival = destination,
                                departureDate = dateThere.startDate,
                                returnDateFrom = startDate,
                                returnDateTo = lastAvailableDate,
                            )
                        else
                            OneWaySearchParams(
                                departure = origin,
                                arrival = destination,
                                departureDateFrom = startDate,
                                departureDateTo = lastAvailableDate,
                            )
                    )
                }
                .flatMap { params -> searchBelneNiaUseCase(params) }
                .onErrorReturnItem(emptyMap())
        }


    private fun applyDayRange(range: IntRange) {
        updateState { applyRangeToState(range) }
    }

    private fun DateSelection.applyRangeToState(range: IntRange) = withDateRange(range)

    private fun selectDate(date: Date) {
        val selectionType = getSearchParams().selectionType
        updateState { applyDate(date, selectionType) }
    }

    private fun DateSelection.applyDate(date: Date, selectionType: SelectionType) = selectDate(date, selectionType)

    /**
     * Each Date becomes a MonthKey. Because of distinctUntilChanged in init, repeating the same
     * month list does not refetch.
     */
    private fun updateMonths(months: List<Date>) {
        searchResults.onNext(months.map { MonthKey(it) })
    }

    /**
     * Switching to single or range resets the header's date shape first, while DAYS_COUNT leaves
     * the header untouched. Analytics read the header after this reset, and the new type is then
     * written into the calendar state.
     */
    private fun onSelectionTypeChanged(selectionType: SelectionType) {
        when (selectionType) {
            SelectionType.SINGLE_DATE -> updateState { clearSingleDate() }
            SelectionType.DATE_RANGE -> updateState { clearRange() }
            else -> Unit
        }
        trackSelectionType(selectionType)
        searchParamsState.onNext(getSearchParams().copy(selectionType = selectionType))
    }

    private fun DateSelection.clearSingleDate() = withSingleDate()

    private fun DateSelection.clearRange() = withSameDayRange()

    private fun confirmSelection() {
        sendResult(takeDateBack = false)
    }

    /**
     * For two-way args, the first Done on the outbound date moves the target to the return instead
     * of finishing. Only Done on the return sends both dates.
     */
    private fun onDoneClicked() {
        getState().let {
            when {
                it.isSingleDateSelect -> sendResult(takeDateBack = false)
                it.target == TripDirection.THERE -> navigateTo(TripDirection.BACK)
                else -> sendResult(takeDateBack = true)
            }
        }
    }

    private fun closeScreen() {
        router.reset()
    }

    private fun navigateTo(target: TripDirection) {
        updateState { applyTransition(target) }
    }

    /**
     * The calendar state is derived from the switched header before normalize runs, and only the
     * normalized header is stored.
     */
    private fun DateSelection.applyTransition(target: TripDirection) =
        switchTarget(target)
            .also { updateSearchParams(it) }
            .normalizeState()

    // A range whose start and end are the same day is returned as a single date.
    private fun normalizeDate(date: QueryDate) = when (date) {
        is DateRange -> if (date.startDate == date.endDate) {
            QueryDate.of(date.startDate)
        } else {
            date
        }

        else -> date
    }

    /**
     * Ignores its argument and returns the latest displayed months. This is non-null here because
     * the header-class branch filters on searchResults having a value.
     */
    private fun getCurrentMonths(state: DateSelection) = searchResults.value!!

    private fun clearMonths(months: List<MonthKey>) {
        clearSelectedMonths()
    }

    private fun fetchPricesForState(months: List<MonthKey>) = fetchPrices(getState(), months)

    private fun fetchPricesForMonths(months: List<MonthKey>) = fetchPrices(getState(), months)

    private fun buildSearchParamsFromPrices(prices: Map<LocalDate, Long>) = buildSearchParams(getState(), prices)

    private fun buildSearchParamsFromState(state: DateSelection) = buildSearchParams(getState(), getSearchParams().prices)

    /**
     * Copies the current calendar state and replaces only the round-trip flag, the selection pair
     * and the prices, so selectionType and the other flags carry over.
     */
    private fun buildSearchParams(pcs: DateSelection, prices: Map<LocalDate, Long>) = getSearchParams().copy(
        isRoundtrip = pcs.isRoundtrip,
        selection = Pair(pcs.dateThere, pcs.dateBack),
        prices = prices,
    )

    /**
     * Map addition lets new entries win per day. Example: existing {d1=100} plus fetched {d1=90,
     * d2=80} gives {d1=90, d2=80}.
     */
    private fun mergePrices(priceData: Map<LocalDate, Long>) = buildSearchParams(getState(), getSearchParams().prices + priceData)

    private fun DateSelection.normalizeState() = normalize()

    private fun trackSelectionType(selectionType: SelectionType) =
        flexibleDatesAnalytics.onDatesSelected(
            getState().dateThere,
            getState().dateBack,
            args.date,
            when (selectionType) {
                SelectionType.SINGLE_DATE -> SearchDatesListener.SearchTab.DATE
                SelectionType.DATE_RANGE -> SearchDatesListener.SearchTab.FLEXIBLE_DATES
                SelectionType.DAYS_COUNT -> SearchDatesListener.SearchTab.TRIP_DURATION
            }
        )

    /**
     * A SingleDate active date keeps DATE_RANGE if the calendar is already in range mode, so
     * picking the first day of a range does not drop range selection.
     */
    private fun updateSearchParams(state: DateSelection) {
        searchParamsState.onNext(
            getSearchParams().copy(
                selectionType = when (state.activeDate) {
                    is DateRange -> SelectionType.DATE_RANGE
                    is SingleDate -> if (isDateRange()) SelectionType.DATE_RANGE else SelectionType.SINGLE_DATE
                    is DaysCount -> SelectionType.DAYS_COUNT
                    else -> getSearchParams().selectionType
                },
                isBackSelection = state.target == TripDirection.BACK,
            )
        )
    }

    /**
     * Runs on the main thread via observeOn, which is where the Compose state is written.
     */
    private fun publishState(it: Pair<DateSelection, CalendarState>) {
        stateRelay.value = it
    }

    /**
     * The header's class name is the distinct key, so the refetch branch fires only when the
     * header changes subclass, for example from SelectThere to SelectReturns, and not on date
     * edits within the same subclass.
     */
    private fun getStateName(state: DateSelection) = state::class.java.simpleName

    override fun onCleared() {
        super.onCleared()
        requestId?.let { intRequestId -> router.hasResult(intRequestId, null) }
    }

}
