/*
 * Connects a filter screen to a search session: it rebuilds the screen's UI state from every
 * successful search page and turns each user event into a command sent through the session's
 * filters object. handleEvent is the single entry point. Toggles first update filterState locally,
 * then derive the filter from the updated state. The dispatch helpers wrap the filter as
 * FilterChange, or as TripFilterChange for per-trip dates. filterState and searchResultState are
 * shared by all handlers. Each new page overwrites both, replacing local toggles. Every Rx
 * subscription is handed to add.
 */
package app.search.filters

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.config5.AppConfigRepo
import app.filters.ApplyChanges
import app.filters.DiscardChanges
import app.filters.FilterChange
import app.filters.ResetFilters
import app.filters.SearchController
import app.filters.TripFilterChange
import app.fragment.BaseViewModel
import app.locale2.DateUtils
import app.model.TransportCode
import app.model.TransportMode
import app.resources3.SearchEventHandler
import app.resources3.TimeRounding.Down
import app.resources3.TimeRounding.Nearest
import app.resources3.TimeRounding.Up
import app.resources3.flightDurationText
import app.resources3.roundMinutes
import app.search.filter3.AirlineCarriersFilter
import app.search.filter3.AirplaneTypeFilter
import app.search.filter3.ArrivalDateFilter
import app.search.filter3.DepartureDateFilter
import app.search.filter3.EveryTripDurationFilter
import app.search.filter3.FirstCityAirportsFilter
import app.search.filter3.OnlyWithBaggageFilter
import app.search.filter3.SearchFilter
import app.search.filter3.SecondCityAirportsFilter
import app.search.filter3.TrainNameFilter
import app.search.filter3.TransferCitiesFilter
import app.search.filter3.TransferDurationFilter
import app.search.filter3.TransferMiscOptionsFilter
import app.search.filter3.TransportModeFilter
import app.search.filter3.VariantFilter
import app.search.model.SearchPage
import app.search.model.TripDetails
import app.util4.Outcome
import currency.CurrencyTool
import text.UiText
import io.reactivex.rxjava3.kotlin.subscribeBy
import place.AirlineCode
import kotlin.ranges.ClosedFloatingPointRange as ComparableRange
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Date

/**
 * Of the search controller only its filters object is kept; the currency tool is used only when
 * building state from a page.
 */
public class SearchFiltersViewModel(
    analyticsAggregator: SearchEventHandler,
    appConfigurationRepo: AppConfigRepo,
    searchSession: SearchController,
    currencyTool: CurrencyTool,
) : BaseViewModel() {

    private val analytics = analyticsAggregator
    private val appConfiguration = appConfigurationRepo
    private val filters = searchSession.filters
    /**
     * Replaced wholesale by each search page and by local toggles, and read by the hint and
     * snapping helpers.
     */
    private val filterState = mutableStateOf(FilterUiState())
    /**
     * Read-only view of the same state object, so the UI sees every write to filterState but
     * cannot change it.
     */
    public val filterStateFlow: State<FilterUiState> = filterState
    /**
     * Status of the latest successful page, or null until one arrives; picker-close handlers fall
     * back to defaults while it is null.
     */
    private val searchResultState = mutableStateOf<TripDetails?>(null)

    /**
     * Only the two duration filters are accepted; any other id throws via error, and the snapped
     * Float is truncated by toInt.
     */
    private fun toTimeValue(filterId: FilterId, time: Float, isStart: Boolean): UiText = flightDurationText(
        flightDurationMinutes = when (filterId) {
            FilterId.EveryTripDuration -> snapTime(time)
            FilterId.TransferDuration  -> snapTimeInRange(time, isStart)
            else -> error("Неверный FilterId")
        }.toInt()
    )

    /**
     * Uses exact equality with the range bounds. A start thumb sitting on the start rounds up, a
     * thumb on the end rounds down, and values in between round to nearest.
     */
    private fun snapTimeInRange(time: Float, isStart: Boolean): Float = with(filterState.value.transferDurationState) {
        when {
            isStart && time == this.timeRange.start -> time.roundMinutes(Up)
            // isStart is not checked here, so a start thumb dragged onto the end bound also rounds
            // down.
            time == this.timeRange.endInclusive     -> time.roundMinutes(Down)
            else                                    -> time.roundMinutes(Nearest)
        }
    }

    /**
     * Only the end bound of the one-way range is special and rounds up; the start and inner values
     * round to nearest.
     */
    private fun snapTime(time: Float): Float = filterState.value
        .run {
            when (time) {
                this.oneWayTimeState.timeRange.endInclusive -> time.roundMinutes(Up)
                else                                        -> time.roundMinutes(Nearest)
            }
        }

    init {
        // Only Outcome.Success values pass. Each page stores its status and rebuilds filterState
        // from scratch through TripFiltersBuilder, reading rzdEnabled from the current config on
        // every page. Errors are only printed, which ends the stream.
        filters
            .observeResults()
            .ofType(Outcome.Success::class.java)
            .map { (searchPage) -> searchPage as SearchPage }
            .replay(1)
            .refCount()
            .subscribeBy(
                onError = Throwable::printStackTrace,
                onNext = { searchPage ->
                    searchResultState.value = searchPage.status
                    val rzdEnabled = appConfiguration.getCurrentConfig().rzdEnabled
                    filterState.value = TripFiltersBuilder(currencyTool, rzdEnabled, searchPage).build()
                },
            )
            .let(::add)
    }

    /**
     * SliderTimeChange only updates hint text and dispatches nothing; slider values are sent by
     * the separate change events.
     */
    public fun handleEvent(event: FilterEvent) {
        when (event) {
            is FilterEvent.SliderTimeChange      -> filterState.value = filterState.value.withHint(
                filterId = event.filterId,
                hintStart = toTimeValue(event.filterId, event.timeStart, true),
                hintEnd = event.timeEnd?.let { toTimeValue(event.filterId, it, false) }
            )

            is FilterEvent.OneWaySliderChange    -> emitTime(event.time)

            is FilterEvent.TransferDurationSliderChange ->
                emitDuration(
                    event.time.start.roundMinutes(Nearest).toInt(),
                    event.time.endInclusive.roundMinutes(Nearest).toInt()
                )

            is FilterEvent.TripSliderChange      -> applyDateRangeFilter(event.state, event.time)
            is FilterEvent.SaveClick             -> applySelectedOptions(event.filterId, event.selectedElements)
            is FilterEvent.PickerCloseClick      -> applyFilter(event.filterId)
            // Reset, confirm and close send the fixed commands ResetFilters, ApplyChanges and
            // DiscardChanges without changing filterState locally.
            FilterEvent.ResetClick               -> subscribeToReset()
            FilterEvent.ConfirmClick             -> subscribeToInit()
            is FilterEvent.CheckboxChange        -> applyCategory(event.categoryType, event.filterId)
            FilterEvent.ScreenClose              -> dispatchCategoryAction()
        }
    }

    /**
     * Rounds to nearest even at the end bound, whereas the hint from snapTime rounds that bound
     * up.
     */
    private fun emitTime(time: Float) = dispatch {
        EveryTripDurationFilter(
            selectedDuration = time.roundMinutes(Nearest).toInt()
        )
    }

    private fun emitDuration(minDuration: Int, maxDuration: Int) {
        dispatch {
            TransferDurationFilter(
                minDuration = minDuration,
                maxDuration = maxDuration
            )
        }
    }

    /**
     * Slider values are minute offsets from state.startDate, and both ends are added to startDate.
     * For example, 60f..180f, if roundMinutes leaves them unchanged, gives startDate plus one hour
     * and startDate plus three hours.
     */
    private fun applyDateRangeFilter(state: TripSliderState, time: ComparableRange<Float>) {
        val dateUtils = DateUtils.instance
        val newStartDate = dateUtils.addMinutes(
            date = state.startDate,
            minutes = time.start.roundMinutes(Nearest).toInt()
        )

        val newEndDate = dateUtils.addMinutes(
            date = state.startDate,
            minutes = time.endInclusive.roundMinutes(Nearest).toInt()
        )

        // Arrival ids give an ArrivalDateFilter and Departure ids a DepartureDateFilter, each
        // tagged with the trip index; other ids throw.
        when (val id = state.filterId) {
            is FilterId.Arrival   -> dispatchDateRange(id.tripIndex, newStartDate, newEndDate)
            is FilterId.Departure -> dispatchDepartureRange(id.tripIndex, newStartDate, newEndDate)
            else                  -> error("Неверный FilterId для фильтра Отправление и прибытие в направлении Туда")
        }
    }
    /**
     * The pairing of ids to builders follows the builders' bodies: Airline gives
     * AirlineCarriersFilter, TrainName TrainNameFilter, and AirplaneType, TransferCities and both
     * city-airport ids their same-named filters.
     */
    private fun applySelectedOptions(filterId: FilterId, selected: List<OptionElement>) {
        when (filterId) {
            FilterId.Airline             -> dispatch { buildAllianceFilter(selected) }
            FilterId.FirstCityAirports   -> dispatch { buildIncludeFilter(selected) }
            FilterId.SecondCityAirports  -> dispatch { buildExcludeFilter(selected) }
            FilterId.AirplaneType        -> dispatch { buildCarrierFilter(selected) }
            FilterId.TransferCities      -> dispatch { buildStopFilter(selected) }
            FilterId.TrainName           -> dispatch { buildAirportFilter(selected) }
            else                         -> error("Неверный FilterId для фильтра Опций")
        }
    }


    /**
     * Category types other than the three listed are ignored.
     */
    private fun applyCategory(categoryType: CategoryType, filterId: FilterId) {
        when (categoryType) {
            CategoryType.VEHICLE   -> updateVehicleFilter(filterId)
            CategoryType.TRANSFER  -> updateTransferFilter(filterId)
            CategoryType.BAGGAGE   -> toggleBaggageFilter(filterId)
            else                   -> Unit
        }
    }

    /**
     * Toggle ids go through the checkbox toggle path, and duration ids re-send values from the
     * last page. Option ids send an empty selection, and date ids re-send the stored dates of that
     * trip.
     */
    private fun applyFilter(filterId: FilterId) {
        when (filterId) {
            FilterId.Train, FilterId.Airplane                   -> updateVehicleFilter(filterId)
            FilterId.Baggage                                    -> toggleBaggageFilter(filterId)

            FilterId.ZeroTransfers,
            FilterId.OneTransfer, FilterId.TwoTransfers,
            FilterId.NightTransfer, FilterId.AirportChange      -> updateTransferFilter(filterId)

            // Missing page data widens the range to 0..Int.MAX_VALUE, as happens before the first
            // page arrives.
            FilterId.TransferDuration -> {
                val minDuration = searchResultState.value?.currencyInfo?.transferDuration?.minDuration
                val maxDuration = searchResultState.value?.currencyInfo?.transferDuration?.maxDuration
                emitDuration(minDuration ?: 0, maxDuration ?: Int.MAX_VALUE)
            }

            // With no stored selection the duration falls back to 0f before rounding.
            FilterId.EveryTripDuration -> {
                val timeOfArrival = searchResultState.value?.currencyInfo
                    ?.everyTripDuration?.selectedDuration?.toFloat()
                    ?: 0f
                emitTime(timeOfArrival)
            }

            FilterId.Airline, FilterId.AirplaneType,
            FilterId.TrainName, FilterId.TransferCities,
            FilterId.FirstCityAirports,
            FilterId.SecondCityAirports                         -> applySelectedOptions(filterId, emptyList())

            is FilterId.Arrival -> {
                // getOrNull keeps an out-of-range trip index from throwing; without a breakdown
                // the new filter has both dates null.
                val breakdown = searchResultState.value?.fareBreakdown?.getOrNull(filterId.tripIndex)
                dispatchTripAction(filterId.tripIndex) { filterState.copyDurationRangeFilter(breakdown?.arrivalDate) }
            }
            is FilterId.Departure -> {
                val breakdown = searchResultState.value?.fareBreakdown?.getOrNull(filterId.tripIndex)
                dispatchTripAction(filterId.tripIndex) { filterState.copyTimeRangeFilter(breakdown?.departureDate) }
            }
            else -> error("Неверный FilterId для фильтров")
        }
    }



    /**
     * State is toggled first and then read back, so the sent set includes this click. An empty set
     * is sent when neither Train nor Airplane is selected.
     */
    private fun updateVehicleFilter(filterId: FilterId) {
        filterState.value = filterState.value
            .toggleVehicle(filterId)

        val selectedModes = filterState.value
            .vehicle
            .filter { it.isSelected }
            .map {
                when (it.filterId) {
                    FilterId.Train    -> TransportMode.TRAIN
                    FilterId.Airplane -> TransportMode.AIRPLANE
                    else              -> error("Неверный FilterId для фильтра Транспорт")
                }
            }
            .toSet()

        dispatch {
            TransportModeFilter(selectedModes = selectedModes)
        }
    }

    /**
     * Follows the same order as the vehicle toggle. With ZeroTransfers and TwoTransfers selected,
     * the count set is {0, 2}.
     */
    private fun updateTransferFilter(filterId: FilterId) {
        filterState.value = filterState.value.toggleTransfer(filterId)

        val transfer = filterState.value.transfer

        val modes = transfer
            .filter { it.isSelected }
            .filter {
                it.filterId == FilterId.ZeroTransfers
                        || it.filterId == FilterId.OneTransfer
                        || it.filterId == FilterId.TwoTransfers
            }
            .map {
                when (it.filterId) {
                    FilterId.ZeroTransfers -> 0
                    FilterId.OneTransfer   -> 1
                    FilterId.TwoTransfers  -> 2
                    else                   -> error("Неверный FilterId для фильтра количества пересадок")
                }
            }.toSet()

        // These flags are inverted: a selected entry sends false, an unselected one true, and an
        // absent entry falls back to true below.
        val nightTransfer: Boolean? = transfer.find { it.filterId == FilterId.NightTransfer }
            ?.let { !it.isSelected }

        val airportChange: Boolean? = transfer.find { it.filterId == FilterId.AirportChange }
            ?.let { !it.isSelected }

        dispatch {
            TransferMiscOptionsFilter(
                availableTransferCount = modes,
                nightTransfer = nightTransfer ?: true,
                airportChange = airportChange ?: true
            )
        }
    }

    /**
     * Sends the negation of the entry's selection. A selected entry sends false, and an unselected
     * or missing one sends true. filterState is not changed here.
     */
    private fun toggleBaggageFilter(filterId: FilterId) = dispatch {
        OnlyWithBaggageFilter(
            !filterState.value.baggage
            .find { it.filterId == filterId }
            ?.isSelected.let { it ?: false }
        )
    }


    /**
     * No scheduler is set, so DiscardChanges is subscribed on the calling thread.
     */
    private fun dispatchCategoryAction() {
        filters
            .dispatch(DiscardChanges)
            .subscribe()
            .let(::add)
    }

    /**
     * filterSupplier runs right away on the calling thread, before subscribeOn. Only the dispatch
     * subscription moves to AndroidSchedulers.mainThread(). The disposable is handed to add.
     */
    private fun dispatch(filterSupplier: () -> VariantFilter) {
        filters
            .dispatch(FilterChange(filterSupplier()))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .let(::add)
    }

    /**
     * Both dates are non-null here, unlike the picker-close path in applyFilter.
     */
    private fun dispatchDateRange(tripIndex: Int, earliestDate: Date, latestDate: Date) {
        dispatchTripAction(tripIndex) {
            ArrivalDateFilter(
                earliestDate = earliestDate,
                latestDate = latestDate
            )
        }
    }

    private fun dispatchDepartureRange(tripIndex: Int, earliestDate: Date, latestDate: Date) {
        dispatchTripAction(tripIndex) {
            DepartureDateFilter(
                earliestDate = earliestDate,
                latestDate = latestDate
            )
        }
    }

    /**
     * Scheduled like dispatch: actionSupplier runs on the calling thread before subscribeOn takes
     * effect.
     */
    private fun dispatchTripAction(tripIndex: Int, actionSupplier: () -> SearchFilter) {
        filters
            .dispatch(TripFilterChange(tripIndex, actionSupplier()))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .let(::add)
    }

    private fun subscribeToReset() {
        filters   .
        dispatch(ResetFilters)
            .subscribe()
            .let(::add)
    }

    /**
     * doOnComplete starts the analytics subscription only after ApplyChanges completes; if it
     * fails, none is made.
     */
    private fun subscribeToInit() = filters
        .dispatch(ApplyChanges)
        .doOnComplete { subscribeToAnalytics() }
        .subscribe()
        .let(::add)

    /**
     * The emitted items are ignored; only the subscription itself matters, and it is handed to
     * add.
     */
    private fun subscribeToAnalytics() {
        analytics
            .observeResultsShown()
            .subscribe()
            .let(::add)
    }

    /**
     * In each builder, mapNotNull drops entries lacking the needed code and toSet removes
     * duplicates, so an empty list yields an empty set.
     */
    private companion object {
        /**
         * Each carrier code is rewrapped through AirlineCode.of from its value.
         */
        private fun buildAllianceFilter(options: List<OptionElement>): VariantFilter =
            AirlineCarriersFilter(
                selectedAirlines = options
                    .mapNotNull { it.carrierCode }
                    .map { AirlineCode.of(it.value) }
                    .toSet()
            )

        private fun buildCarrierFilter(options: List<OptionElement>): VariantFilter =
            AirplaneTypeFilter(
                selectedCodes = options
                    .map { it.transportCode }
                    .mapNotNull { it }
                    .toSet()
            )

        private fun buildStopFilter(options: List<OptionElement>): VariantFilter =
            TransferCitiesFilter(
                selectedCities = options
                    .map { it.locationCode }
                    .mapNotNull { it }
                    .toSet()
            )

        /**
         * Null transport codes are dropped, as the filter holds codes only.
         */
        private fun buildAirportFilter(options: List<OptionElement>): VariantFilter =
            TrainNameFilter(
                selectedCodes = options
                    .map { it.transportCode }
                    .mapNotNull { it }
                    .toSet()
            )

        private fun buildIncludeFilter(options: List<OptionElement>): VariantFilter =
            FirstCityAirportsFilter(
                selectedAirports = options
                    .map { it.locationCode }
                    .mapNotNull { it }
                    .toSet()
            )

        private fun buildExcludeFilter(options: List<OptionElement>): VariantFilter =
            SecondCityAirportsFilter(
                selectedAirports = options
                    .map { it.locationCode }
                    .mapNotNull { it }
                    .toSet()
            )

        /**
         * Copies a stored filter's dates into a new DepartureDateFilter; a null argument gives
         * both dates null.
         */
        private fun MutableState<FilterUiState>.copyTimeRangeFilter(
            departureDate: DepartureDateFilter?
        ): SearchFilter =
            DepartureDateFilter(
                earliestDate = departureDate?.earliestDate,
                latestDate = departureDate?.latestDate
            )

        /**
         * Builds an ArrivalDateFilter from a stored one the same way, with null dates when the
         * argument is null.
         */
        private fun MutableState<FilterUiState>.copyDurationRangeFilter(
            arrivalDate: ArrivalDateFilter?
        ): SearchFilter =
            ArrivalDateFilter(
                earliestDate = arrivalDate?.earliestDate,
                latestDate = arrivalDate?.latestDate
            )
    }
}
