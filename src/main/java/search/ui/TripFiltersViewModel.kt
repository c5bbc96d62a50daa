/*
 * Exposes one trip's filter state from a shared search session as LiveData and sends filter
 * changes back to it. Every output derives from a single stream of successful search pages, picked
 * apart by tripIndex from request.segments, secondaryOptions.fareBreakdown and extras. The setters
 * build a filter or action and dispatch it, and new results then come back through the same
 * stream. The tripIndex must exist in those lists and, for the titles, in searchParams.trips.
 */
package search.ui

import androidx.lifecycle.LiveData
import app.filters.FilterAction
import app.filters.SearchController
import app.filters.TripCountChange
import app.filters.TripFilterChange
import app.chatstatus.CarrierListState
import app.chatstatus.PortListState
import app.chatstatus.TransportListState
import app.fragment.BaseViewModel
import app.model.TransportCode
import app.option.Option
import app.option.toOption
import app.resources3.StringResourceIds
import app.rx.IoScheduler
import io.reactivex.rxjava3.core.Observable as Observable3
import io.reactivex.rxjava3.kotlin.ofType
import app.search.filter3.AirlineFilter
import app.search.filter3.ArrivalTimeFilter
import app.search.filter3.ArrivalsFilter
import app.search.filter3.DeparturesFilter
import app.search.filter3.DepartureTimeFilter
import app.search.filter3.SearchFilter
import app.search.filter3.SearchFilters
import app.search.filter3.TrainFilter
import app.search.filter3.TransfersCountFilter
import app.search.filter3.TravelTimeFilter
import app.search.model.SearchExtras
import app.search.model.SearchPage
import app.search.query.TripParams
import text.StringResource
import text.UiText
import app.ui.toLiveData
import app.util4.Outcome
import place.AirlineCode
import rail.routing.LocationCode
import search.model.CountHolder
import search.model.SearchData
import search.transport.TransportCategory
import search.transport.TransportCategoryResolver

internal class TripFiltersViewModel(
    private val tripIndex: Int,
    private val searchSession: SearchController,
    transportStateMapper: TransportCategoryResolver
) : BaseViewModel() {

    /**
     * Outcomes other than success are dropped, so outputs keep their last values on errors;
     * replay(1).refCount() shares one upstream subscription among all derived streams, hands the
     * latest page to each new subscriber, and disconnects once none remain.
     */
    private val searchStateStream: Observable3<Outcome.Success<SearchPage>> =
        searchSession.filters.observeResults()
            .ofType<Outcome.Success<SearchPage>>()
            .replay(1)
            .refCount()

    private val filtersStream: Observable3<SearchFilters> =
        searchStateStream.map(::filtersOf)

    private val tripSearchState: Observable3<SearchData> =
        searchStateStream.map(::tripOf)

    /**
     * distinctUntilChanged here keeps both titles from recomputing when a new page carries equal
     * extras.
     */
    private val transportStateStream: Observable3<SearchExtras> =
        searchStateStream.map(::extrasOf)
            .distinctUntilChanged()

    /**
     * Unlike the other outputs this has no distinctUntilChanged, so it emits for every successful
     * page.
     */
    val transportState: LiveData<TransportCategory> =
        searchStateStream
            .map(transportStateMapper::invoke)
            .toLiveData()

    val transferToggleState: LiveData<Option<TransfersCountFilter.TransferCount>> =
        filtersStream
            .map { this.toSelectionState(it) }
            .distinctUntilChanged()
            .toLiveData()

    /**
     * Each list output rebuilds on every page, and distinctUntilChanged then drops states equal to
     * the previous one, so observers see only changes.
     */
    val departureAirports: LiveData<PortListState> =
        searchStateStream
            .map { this.buildDepartureAirports(it) }
            .distinctUntilChanged()
            .toLiveData()

    val stopsFilter: LiveData<DepartureTimeFilter> =
        filtersStream
            .map(::stopsFilterOf)
            .distinctUntilChanged()
            .toLiveData()

    val originTitle: LiveData<UiText> =
        transportStateStream.map { state ->
            val tripState = state.searchParams.trips[tripIndex] as TripParams
            val departure = tripState.departure

            UiText.format(
                "%s %s",
                StringResource.resource(StringResourceIds.fromCityLabel),
                StringResource.text(LocationNames.fromCityName(state, departure.originCode))
            )
        }
            .distinctUntilChanged()
            .toLiveData()

    val arrivalAirports: LiveData<PortListState> =
        searchStateStream
            .map(::buildArrivalAirports)
            .distinctUntilChanged()
            .toLiveData()

    val durationFilter: LiveData<ArrivalTimeFilter> =
        filtersStream
            .map(::durationFilterOf)
            .distinctUntilChanged()
            .toLiveData()

    val destinationTitle: LiveData<UiText> =
        transportStateStream.map { state ->
            val tripState = state.searchParams.trips[tripIndex] as TripParams
            // When departureCode is null the title becomes the label followed by a space and an
            // empty name.
            val arrival = tripState.arrival.departureCode?.let { LocationNames.toCityName(state, it) }

            UiText.format(
                "%s %s",
                StringResource.resource(StringResourceIds.toCityLabel),
                StringResource.text(arrival ?: "")
            )
        }
            .distinctUntilChanged()
            .toLiveData()

    /**
     * Comes from the trip's request segment through getCount, not from its filter entry.
     */
    val tripConstraints: LiveData<CountHolder> =
        tripSearchState
            .map(::tripConstraintsOf)
            .distinctUntilChanged()
            .toLiveData()

    val timeRangeFilter: LiveData<TravelTimeFilter> =
        filtersStream
            .map(::timeRangeFilterOf)
            .distinctUntilChanged()
            .toLiveData()

    val airlinesState: LiveData<CarrierListState> =
        searchStateStream
            .map(::buildAirlinesState)
            .distinctUntilChanged()
            .toLiveData()

    val trainsState: LiveData<TransportListState> =
        searchStateStream
            .map(::buildTrainsState)
            .distinctUntilChanged()
            .toLiveData()

    /**
     * Builds a DepartureTimeFilter over the inclusive range; fromMinutes greater than toMinutes
     * gives an empty IntRange rather than an error.
     */
    fun setStopsRange(fromMinutes: Int, toMinutes: Int) {
        submitFilter({
            createStopsFilter(fromMinutes, toMinutes)
        })
    }

    fun setTimeRange(minutesRange: IntRange) {
        submitFilter({
            createTimeRangeFilter(minutesRange)
        })
    }

    fun setTrains(selectedTrains: Collection<TransportCode>) {
        submitFilter({
            createTrainsFilter(selectedTrains)
        })
    }

    /**
     * Unlike the other setters this dispatches a TripCountChange, which takes tripIndex directly,
     * instead of a filter wrapped in TripFilterChange; a null toggle is passed through as is.
     */
    fun setTransferToggle(transferToggle: TransfersCountFilter.TransferCount?) {
        submitAction({
            createTransferFilter(transferToggle)
        })
    }

    fun setAirlines(airlines: Collection<AirlineCode>) {
        submitFilter({
            createAirlinesFilter(airlines)
        })
    }

    fun setAirports(isDeparture: Boolean, airports: Collection<LocationCode>) {
        submitFilter({
            createAirportsFilter(isDeparture, airports)
        })
    }

    /**
     * Builds an ArrivalTimeFilter over the inclusive fromMinutes..toMinutes range.
     */
    fun setDurationRange(fromMinutes: Int, toMinutes: Int) {
        submitFilter({
            createDurationFilter(fromMinutes, toMinutes)
        })
    }

    /**
     * block() runs on the calling thread when the argument is evaluated; only the subscription to
     * the dispatch result moves to the IO scheduler, and that subscription is handed to add.
     */
    private fun submitAction(block: () -> FilterAction) {
        add(
            searchSession.filters.dispatch(block())
                .subscribeOn(IoScheduler.get())
                .subscribe()
        )
    }

    /**
     * Pairs the filter with tripIndex in a TripFilterChange; otherwise it behaves like
     * submitAction.
     */
    private fun submitFilter(block: () -> SearchFilter) {
        add(
            searchSession.filters.dispatch(
                TripFilterChange(tripIndex, block())
            )
                .subscribeOn(IoScheduler.get())
                .subscribe()
        )
    }

    private fun createDurationFilter(fromMinutes: Int, toMinutes: Int): SearchFilter =
        ArrivalTimeFilter(IntRange(fromMinutes, toMinutes))

    private fun createStopsFilter(fromMinutes: Int, toMinutes: Int): SearchFilter =
        DepartureTimeFilter(IntRange(fromMinutes, toMinutes))

    private fun createTimeRangeFilter(range: IntRange): SearchFilter =
        TravelTimeFilter(range)

    /**
     * toSet() makes a new set, so later changes to the caller's collection do not reach the
     * filter.
     */
    private fun createTrainsFilter(collection: Collection<TransportCode>): SearchFilter =
        TrainFilter(collection.toSet())

    private fun createTransferFilter(transferToggle: TransfersCountFilter.TransferCount?): FilterAction =
        TripCountChange(tripIndex, transferToggle)

    /**
     * Maps every code the trip offers to whether it is selected, e.g. offered [A, B] with selected
     * {B} gives {A=false, B=true}; selected codes that are not offered are dropped, and the last
     * flag is false when the trip offers none.
     */
    private fun buildTrainsState(e: Outcome.Success<SearchPage>): TransportListState {
        val page = e.value
        val allTrains = page.extras.transportInfos
        val all = page.request.segments[tripIndex].getTags().codes
        val selected = page.secondaryOptions.fareBreakdown[tripIndex].train.selectedTransportCodes

        return TransportListState(
            all.associateWith { selected.contains(it) },
            allTrains,
            all.isNotEmpty()
        )
    }

    private fun toSelectionState(filter: SearchFilters): Option<TransfersCountFilter.TransferCount> =
        filter.transfersCount.count.toOption()

    private fun timeRangeFilterOf(filters: SearchFilters): TravelTimeFilter =
        filters.travelTime

    private fun tripConstraintsOf(h: SearchData): CountHolder =
        h.getCount()

    /**
     * Picks this trip's filter entry, which all the filter outputs read from.
     */
    private fun filtersOf(e: Outcome.Success<SearchPage>): SearchFilters =
        e.value.secondaryOptions.fareBreakdown[tripIndex]

    private fun tripOf(e: Outcome.Success<SearchPage>): SearchData =
        e.value.request.segments[tripIndex]

    /**
     * Same shape as buildTrainsState, using carrier codes and extras.airlines.
     */
    private fun buildAirlinesState(e: Outcome.Success<SearchPage>): CarrierListState {
        val page = e.value
        val allAirlines = page.extras.airlines
        val all = page.request.segments[tripIndex].getCarrierCodes().codes
        val selected = page.secondaryOptions.fareBreakdown[tripIndex].airline.selectedAirlines

        return CarrierListState(
            all.associateWith { selected.contains(it) },
            allAirlines,
            all.isNotEmpty()
        )
    }

    private fun createAirlinesFilter(collection: Collection<AirlineCode>): SearchFilter =
        AirlineFilter(collection.toSet())

    /**
     * As with trains, the collection is copied to a set, so duplicates collapse, e.g. [X, X, Y]
     * becomes {X, Y}; isDeparture chooses which filter type wraps it.
     */
    private fun createAirportsFilter(
        isDeparture: Boolean,
        collection: Collection<LocationCode>
    ): SearchFilter =
        if (isDeparture) DeparturesFilter(collection.toSet()) else ArrivalsFilter(collection.toSet())

    /**
     * Offered codes come from getCityCodes, while departures use getPortCodes; both states share
     * extras.ports and, unlike trains and airlines, carry no emptiness flag.
     */
    private fun buildArrivalAirports(e: Outcome.Success<SearchPage>): PortListState {
        val page = e.value
        val ports = page.extras.ports
        val all = page.request.segments[tripIndex].getCityCodes().codes
        val selected = page.secondaryOptions.fareBreakdown[tripIndex].arrivals.selectedArrivals

        return PortListState(
            all.associateWith { selected.contains(it) },
            ports
        )
    }

    private fun durationFilterOf(filters: SearchFilters): ArrivalTimeFilter =
        filters.arrivalTime

    private fun stopsFilterOf(filters: SearchFilters): DepartureTimeFilter =
        filters.departureTime

    private fun extrasOf(e: Outcome.Success<SearchPage>): SearchExtras =
        e.unwrap().extras

    private fun buildDepartureAirports(e: Outcome.Success<SearchPage>): PortListState {
        val page = e.value
        val ports = page.extras.ports
        val all = page.request.segments[tripIndex].getPortCodes().codes
        val selected = page.secondaryOptions.fareBreakdown[tripIndex].departures.selectedDepartures

        return PortListState(
            all.associateWith { selected.contains(it) },
            ports
        )
    }

    /**
     * Builds a view model bound to the given trip index, which every output and setter then uses.
     */
    interface TripFilterViewModelFactory {
        fun create(tripIndex: Int): TripFiltersViewModel
    }
}
