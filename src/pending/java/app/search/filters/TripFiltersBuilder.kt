package app.search.filters

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import filters.SearchFilters
import rail.routing.LocationCode
import currency.CurrencyTool
import app.locale2.DateUtils
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import search.model.SearchData
import app.search.model.FareOffer
import app.search.model.SearchPage
import ru.zenvinex.core.main.model.TripIndex
import ru.zenvinex.core.main.utils.capitalizeFirstChar
import text.StringResource
import text.UiText
import app.model.TransportMode
import app.resources3.StringResourceIds
import app.resources3.TimeRounding
import app.resources3.flightDurationText
import ui.formatRangeEnd
import ui.formatRangeStart
import app.resources3.roundDateTo
import ui.roundTimeMinutes

/**
 * Builds [FilterUiState] from the [SearchPage] state and keeps the list of selected filters in sync.
 */
class TripFiltersBuilder(
    private val currencyTool: CurrencyTool,
    private val isRzdEnabled: Boolean,
    private val state: SearchPage,
) {
    private val filterState: SearchFilters get() = state.request
    private val searchState: FareOffer get() = state.secondaryOptions
    /**
     * Each build step adds or removes its own entry here, so the chips appear in build order.
     * Vehicles come first, then transfers, baggage, transfer duration, travel time, the option
     * categories and finally the trips. removeFilter drops every entry with a matching id.
     */
    private var selectedFilters: SnapshotStateList<SelectedFilter> = mutableStateListOf()

    private fun getPriceInfo(): Pair<Int, String> {
        val fare = searchState
        // A null price yields an empty string, not a formatted zero.
        return Pair(fare.count, fare.price?.let { currencyTool.formatPrice(it) } ?: "")
    }

    fun build(): FilterUiState {
        val vehicleFilters = buildVehicleList()
        val transferFilters = buildTransferFilters()
        val baggageFilters = buildBaggageFilters()
        val transferDurationFilterState = buildTransferDurationState()
        val travelTimeFilterState = buildTravelTimeState()

        // A count below 1 marks the empty state. Each call here formats the price again.
        val isEmpty = getPriceInfo().first < 1
        val elementsCount = getPriceInfo().first
        val elementsCountString = getPriceInfo().second
        // This is the same list instance that buildCategories and buildTripsFilterState mutate
        // afterwards, so their chips still reach the returned state.
        val selectedElements = selectedFilters
        val categoryOptions = buildCategories()
        val tripFiltersState = buildTripsFilterState()
        val filtersSections = buildSectionItems(
            vehicleFilters, transferFilters, baggageFilters,
            transferDurationFilterState, travelTimeFilterState
        )

        return FilterUiState(
            isConfirmedState = isEmpty,
            ticketsCount = elementsCount,
            ticketMinPriceText = elementsCountString,
            filterPickers = selectedElements,
            categories = filtersSections,
            vehicle = vehicleFilters,
            transfer = transferFilters,
            baggage = baggageFilters,
            options = categoryOptions,
            oneWayTimeState = travelTimeFilterState,
            transferDurationState = transferDurationFilterState,
            trips = tripFiltersState,
        )
    }

    /**
     * One TripState is built per trip space, and the list position becomes the TripIndex.
     */
    private fun buildTripsFilterState(): List<TripState> = getTripSpaces().mapIndexed { i, drs -> buildTripState(i, drs) }

    private fun getTripSpaces(): List<SearchData> = filterState.tripSpaces

    private fun buildTripState(
        index: Int,
        tripFiltersValueSpace: SearchData,
    ): TripState {
        val trip = TripIndex(index)
        val departureCity = getCityName(trip, isFirstCity = true)
        val arrivalCity = getCityName(trip, isFirstCity = false)

        val tripTitle = UiText.fromRes(
            StringResourceIds.tripRoute,
            StringResource.fromString(departureCity),
            StringResource.fromString(arrivalCity),
        )

        return TripState(
            title = tripTitle,
            departure = buildDepartureDateState(trip, tripFiltersValueSpace),
            arrival = buildReturnDateState(trip, tripFiltersValueSpace),
        )
    }

    private fun getCityName(trip: TripIndex, isFirstCity: Boolean): String {
        val airportCode = getDepartureAirport(trip, isFirstCity)
        // An unknown code yields an empty name, which then appears inside the route and airport
        // titles.
        val cityName = state.extras.cities[airportCode]?.name ?: ""
        return cityName
    }

    private fun getDepartureAirport(trip: TripIndex, isFirstCity: Boolean): LocationCode? {
        // This throws if the extras hold fewer trips than the index requires, for example index -1
        // from lastIndex on an empty tripSpaces.
        val tripState = state.extras.tripParams.trips[trip.value]
        // The departure side uses the location code, but the arrival side uses the city code.
        return if (isFirstCity) tripState.departure.originCode else tripState.arrival.departureCode
    }

    private fun buildReturnDateState(
        trip: TripIndex,
        tripFiltersValueSpace: SearchData,
    ): TripSliderState {
        // The return slider uses the window range, while the departure slider uses period.
        val extraValueSpace = tripFiltersValueSpace.getWindow()
        val tripState = searchState.trips[trip.value]
        // The bounds are rounded outward, while the selection is rounded to nearest in
        // resolveDate. A missing selected end falls back to the rounded bound.
        val earliestDate = extraValueSpace.start.roundDateTo(TimeRounding.Down)
        val latestDate = extraValueSpace.end.roundDateTo(TimeRounding.Up)

        val earliestSelectedDate = resolveDate(tripState.returnDeparture.start, earliestDate)
        val latestSelectedDate = resolveDate(tripState.returnDeparture.end, latestDate)
        // A chip is shown when either rounded end differs from its bound. A selection that rounds
        // onto the bound counts as unset.
        val isSetTime = earliestDate != earliestSelectedDate
                || latestDate != latestSelectedDate

        addOrRemoveFilter(
            FilterId.Arrival(trip.value),
            CategoryType.TRIP,
            buildDurationTitle(
                earliestSelectedDate,
                latestSelectedDate,
                resId = if (trip.value == 1 && getTripSpaces().size == 2) StringResourceIds.returnArrivalTime else StringResourceIds.arrivalTime
            ),
            isSetTime,
        )

        return buildTripFilterState(
            filterId = FilterId.Arrival(trip.value),
            earliestSelectedDate = earliestSelectedDate,
            latestSelectedDate = latestSelectedDate,
            earliestDate = earliestDate,
            latestDate = latestDate
        )
    }

    private fun buildDepartureDateState(
        trip: TripIndex,
        tripFiltersValueSpace: SearchData,
    ): TripSliderState {
        val extraValueSpace = tripFiltersValueSpace.getPeriod()
        val tripState = searchState.trips[trip.value]
        val earliestDate = extraValueSpace.start.roundDateTo(TimeRounding.Down)
        val latestDate = extraValueSpace.end.roundDateTo(TimeRounding.Up)

        val earliestSelectedDate = resolveDate(tripState.departure.start, earliestDate)
        val latestSelectedDate = resolveDate(tripState.departure.end, latestDate)
        val isSetTime = earliestDate != earliestSelectedDate
                || latestDate != latestSelectedDate

        addOrRemoveFilter(
            FilterId.Departure(trip.value),
            CategoryType.TRIP,
            buildDurationTitle(
                from = earliestSelectedDate,
                to = latestSelectedDate,
                resId = if (trip.value == 1 && getTripSpaces().size == 2) StringResourceIds.returnDepartureTime else StringResourceIds.departureTime
            ),
            isSetTime,
        )

        return buildTripFilterState(
            filterId = FilterId.Departure(trip.value),
            earliestSelectedDate = earliestSelectedDate,
            latestSelectedDate = latestSelectedDate,
            earliestDate = earliestDate,
            latestDate = latestDate,
        )
    }

    /**
     * The slider is expressed as minute offsets from earliestDate. A window from 00:00 to 00:00
     * the next day gives a valueSpace of 0..1440. A selection of 06:00 to 12:00 gives a timeRange
     * of 360..720.
     */
    private fun buildTripFilterState(
        filterId: FilterId,
        earliestSelectedDate: Date,
        latestSelectedDate: Date,
        earliestDate: Date,
        latestDate: Date,
    ): TripSliderState = TripSliderState(
        filterId = filterId,
        startDate = earliestDate,
        endDate = latestDate,
        timeRange = buildRangeFromStart(earliestDate, latestDate),
        steps = dayCount(earliestDate, latestDate),
        selectedTime = buildTimeRange(
            startDate = earliestDate,
            selectedStartDate = earliestSelectedDate,
            selectedEndDate = latestSelectedDate
        )
    )

    private fun buildDurationTitle(from: Date, to: Date, resId: Int): UiText {
        return UiText.fromRes(
            resId,
            StringResource.fromString(from.formatRangeStart(to, false)),
            StringResource.fromString(to.formatRangeEnd(from))
        )
    }

    private fun buildBaggageFilters(): List<BaggageParam> {
        // The same flag drives both the chip and isVisible.
        val isSelected = searchState.details.baggage.value
        val title = UiText.fromRes(StringResourceIds.baggage)
        addOrRemoveFilter(
            FilterId.Baggage,
            CategoryType.BAGGAGE,
            title,
            isSelected,
        )
        val label = UiText.fromRes(StringResourceIds.baggage)
        val isVisible = searchState.details.baggage.value
        return listOf(
            BaggageParam(
                name = label,
                filterId = FilterId.Baggage,
                categoryType = CategoryType.BAGGAGE,
                isSelected = isVisible,
            )
        )
    }

    private fun buildAirplaneFilter(): VehicleParam {
        val modes = getTransportModes(TransportMode.AIRPLANE)
        val isAvailable = modes.first
        val isChecked = modes.second
        val name = UiText.fromRes(StringResourceIds.airplane)
        addOrRemoveFilter(
            FilterId.Airplane,
            CategoryType.VEHICLE,
            name,
            isChecked,
        )
        return VehicleParam(
            filterId = FilterId.Airplane,
            name = name,
            isSelected = isChecked,
            isEnabled = isAvailable,
        )
    }

    private fun buildVehicleFilters(): VehicleParam {
        val modes = getTransportModes(TransportMode.TRAIN)
        val isAvailable = modes.first
        val isChecked = modes.second
        val name = UiText.fromRes(StringResourceIds.train)
        addOrRemoveFilter(
            FilterId.Train,
            CategoryType.VEHICLE,
            name,
            isChecked,
        )
        return VehicleParam(
            filterId = FilterId.Train,
            name = name,
            isNew = true,
            isSelected = isChecked,
            isEnabled = isAvailable,
        )
    }

    private fun buildVehicleList(): List<VehicleParam> = buildList {
        add(buildAirplaneFilter())
        add(buildVehicleFilters())
    }

    /**
     * The first value is whether the request offers the mode, which is used as enabled. The second
     * is whether the details contain it, which is used as checked and drives the chip.
     */
    private fun getTransportModes(mode: TransportMode): Pair<Boolean, Boolean> {
        val isInFilter = filterState.modes.value.contains(mode)
        val isDetails = searchState.details.modes.value.contains(mode)
        return isInFilter to isDetails
    }

    /**
     * Count 0 backs the direct filter, while 1 and 2 back the one- and two-transfer filters.
     */
    private fun getTransferFlags(count: Int): Pair<Boolean, Boolean> {
        val isInFilter = filterState.policy.transferCounts.contains(count)
        val isDetails = searchState.details.transferFlags.value.contains(count)
        return isInFilter to isDetails
    }

    private fun buildTransferTypeFilter(): TransferParam {
        val isEnabled = filterState.policy.directOnly
        // Selected whenever transferFlags.isNoneSelected is false.
        val isSelected = !searchState.details.transferFlags.isNoneSelected
        val name = UiText.fromRes(StringResourceIds.transferType)
        addOrRemoveFilter(
            FilterId.TransferType,
            CategoryType.TRANSFER,
            name,
            isSelected
        )
        return TransferParam(
            filterId = FilterId.TransferType,
            name = name,
            isSelected = isSelected,
            isEnabled = isEnabled,
        )
    }

    private fun buildDirectFlightsFilter(): TransferParam {
        val availableAndSelected = getTransferFlags(0)
        val isEnabled = availableAndSelected.first
        val isSelected = availableAndSelected.second
        val name = UiText.fromRes(StringResourceIds.noTransfers)
        addOrRemoveFilter(
            FilterId.NoTransfers,
            CategoryType.TRANSFER,
            name,
            isSelected
        )
        return TransferParam(
            filterId = FilterId.NoTransfers,
            name = name,
            isSelected = isSelected,
            isEnabled = isEnabled,
        )
    }

    private fun buildNightTransferFilter(): TransferParam {
        val isEnabled = filterState.policy.isNightTransfer
        // Selected whenever transferFlags.isNightOnly is false.
        val isSelected = !searchState.details.transferFlags.isNightOnly
        val name = UiText.fromRes(StringResourceIds.nightTransfer)
        addOrRemoveFilter(
            FilterId.NightTransfer,
            CategoryType.TRANSFER,
            name,
            isSelected
        )
        return TransferParam(
            filterId = FilterId.NightTransfer,
            name = name,
            isSelected = isSelected,
            isEnabled = isEnabled,
        )
    }

    private fun buildTwoTransfersFilter(): TransferParam {
        val availableAndSelected = getTransferFlags(2)
        val isEnabled = availableAndSelected.first
        val isSelected = availableAndSelected.second
        val name = UiText.fromRes(StringResourceIds.twoTransfers)
        addOrRemoveFilter(
            FilterId.TwoTransfers,
            CategoryType.TRANSFER,
            name,
            isSelected
        )
        return TransferParam(
            filterId = FilterId.TwoTransfers,
            name = name,
            isSelected = isSelected,
            isEnabled = isEnabled,
        )
    }

    private fun buildOneTransferFilter(): TransferParam {
        val availableAndSelected = getTransferFlags(1)
        val isAvailable = availableAndSelected.first
        val isSelected = availableAndSelected.second
        val name = UiText.fromRes(StringResourceIds.oneTransfer)
        addOrRemoveFilter(
            FilterId.OneTransfer,
            CategoryType.TRANSFER,
            name,
            isSelected
        )
        return TransferParam(
            filterId = FilterId.OneTransfer,
            name = name,
            isSelected = isSelected,
            isEnabled = isAvailable,
        )
    }

    /**
     * Builds the transfer duration filter state.
     *
     * Slider bounds (lowerLimit/upperLimit) come from the available filter values.
     * The selected range comes from the current filter selection.
     */
    private fun buildTransferDurationState(): TransferDurationState {
        val limits = filterState.limits
        val selectedParams = searchState.details.transferDuration

        val minStart = limits.lowerLimit.roundTimeMinutes(TimeRounding.Down)
        val maxEnd = limits.upperLimit.roundTimeMinutes(TimeRounding.Up)

        // These are compared against the unrounded limits, before any rounding. A selection equal
        // to the raw limit shows the full rounded range and adds no chip.
        val isStartZero = limits.lowerLimit == selectedParams.minDuration
        val isEndZero = limits.upperLimit == selectedParams.maxDuration

        // A moved start is rounded down and a moved end is rounded up, the same directions as the
        // bounds.
        val selectedStart = when (isStartZero) {
            true -> minStart
            else -> selectedParams.minDuration.roundTimeMinutes(TimeRounding.Down)
        }
        val selectedEnd = when (isEndZero) {
            true -> maxEnd
            else -> selectedParams.maxDuration.roundTimeMinutes(TimeRounding.Up)
        }

        addOrRemoveFilter(
            FilterId.TransferDuration,
            CategoryType.TRANSFER_DURATION,
            UiText.fromRes(
                StringResourceIds.transferDurationRange,
                StringResource.fromUiText(flightDurationText(selectedStart.toInt())),
                StringResource.fromUiText(flightDurationText(selectedEnd.toInt()))
            ),
            !isStartZero || !isEndZero
        )

        return TransferDurationState(
            timeRange = minStart..maxEnd,
            steps = dayCountOf(minStart..maxEnd),
            selectedTime = selectedStart..selectedEnd,
            hintStart = flightDurationText(selectedStart.toInt()),
            hintEnd = flightDurationText(selectedEnd.toInt())
        )
    }

    private fun buildTravelTimeState(): OneWayTimeState {
        val limits = filterState.travelTimeLimits
        val selectedParams = searchState.details.travelTime

        // The lower limit is rounded up here, unlike the transfer-duration lower limit.
        val minStart = limits.lowerLimit.roundTimeMinutes(TimeRounding.Up)
        val maxEnd = limits.upperLimit.roundTimeMinutes(TimeRounding.Up)

        // A maxDuration of 0 means nothing is selected, and the slider sits at the rounded upper
        // limit.
        val selected = when (selectedParams.maxDuration) {
            0 -> maxEnd
            else -> selectedParams.maxDuration.toFloat().roundTimeMinutes(TimeRounding.Nearest)
        }
        // A selection that rounds to the rounded upper limit counts as unselected.
        val isMatchToMax = selected == maxEnd

        val selectedText = flightDurationText(selected.toInt())
        addOrRemoveFilter(
            FilterId.TravelTime,
            CategoryType.ONE_WAY_TRAVEL_TIME,
            UiText.fromRes(
                StringResourceIds.travelTimeUpTo,
                StringResource.fromUiText(selectedText),
            ),
            selected != maxEnd && isMatchToMax.not()
        )

        return OneWayTimeState(
            timeRange = minStart..maxEnd,
            steps = dayCountOf(minStart..maxEnd),
            selectedTime = selected,
            hint = selectedText,
        )
    }

    private fun buildTransferFilters(): List<TransferParam> = buildList {
        add(buildDirectFlightsFilter())
        add(buildOneTransferFilter())
        add(buildTwoTransfersFilter())
        add(buildNightTransferFilter())
        add(buildTransferTypeFilter())
    }

    private fun buildSectionItems(
        vehicle: List<VehicleParam>,
        transfer: List<TransferParam>,
        baggage: List<BaggageParam>,
        transferDuration: TransferDurationState,
        travelTime: OneWayTimeState,
    ): ImmutableList<Category> = buildList {
        Category(CategoryType.VEHICLE, UiText.fromRes(StringResourceIds.vehicleCategory)).takeIf {
            // buildVehicleList always returns two entries, so in practice only isRzdEnabled
            // decides whether this section appears.
            isRzdEnabled && vehicle.size > 1
        }?.let { add(it) }
        Category(CategoryType.BAGGAGE, UiText.fromRes(StringResourceIds.baggageCategory)).takeIf {
            baggage.isNotEmpty()
        }?.let { add(it) }
        Category(CategoryType.TRANSFER, UiText.fromRes(StringResourceIds.transferCategory)).takeIf {
            // The transfer list always has five entries, and baggage always has one, so both
            // sections always appear.
            transfer.size > 1
        }?.let { add(it) }
        Category(
            type = CategoryType.TRANSFER_DURATION,
            title = UiText.fromRes(StringResourceIds.transferDurationCategory),
        ).takeIf { transferDuration.steps > 0 }?.let { add(it) }
        Category(
            type = CategoryType.ONE_WAY_TRAVEL_TIME,
            title = UiText.fromRes(StringResourceIds.travelTimeCategory),
        ).takeIf { travelTime.steps > 0 }?.let { add(it) }
        // The trip and trip-option sections are always appended last, whatever the other inputs
        // are. The order of this list is the section order.
        add(Category(CategoryType.TRIP, UiText.fromRes(StringResourceIds.tripCategory), true))
        add(Category(CategoryType.TRIP_OPTIONS, UiText.fromText("")))
    }.toImmutableList()

    private fun resolveDate(
        tripDate: Date?,
        defaultDate: Date,
    ): Date = tripDate?.roundDateTo(TimeRounding.Nearest) ?: defaultDate

    /**
     * This order is the order in which the option groups are listed.
     */
    private fun buildCategories(): List<OptionState> = listOf(
        buildCityCategory(),
        buildRailStationCategory(),
        buildCarrierCategory(),                                 // Категория авиакомпаний
        buildStationCategory(),
        buildAirportFilter(FilterId.DepartureAirports),         // Категория аэропортов городов
        buildAirportFilter(FilterId.ArrivalAirports),
    )

    private fun buildCityCategory(): OptionState {
        val selectedCities = searchState.details.selectedCities.value
        val options = filterState.cities.value
            .mapNotNull { locationCode -> state.extras.cities[locationCode] }
            .sortedBy { it.name }
            .map { cityInfo ->
                OptionElement(
                    name = UiText.fromText(cityInfo.name),
                    isSelected = cityInfo.locationCode in selectedCities,
                    locationCode = cityInfo.locationCode,
                )
            }
        val selectedCitiesText = UiText.fromRes(StringResourceIds.cities)
        val selectedTrainsText = UiText.fromRes(
            StringResourceIds.selectedCount,
            StringResource.fromUiText(selectedCitiesText),
            StringResource.quantity(selectedCities.size)
        )
        // The chip count uses the whole selection, even selected codes that have no visible
        // option.
        addOrRemoveFilter(
            FilterId.Cities,
            CategoryType.TRIP_OPTIONS,
            selectedTrainsText,
            selectedCities.isNotEmpty()
        )
        return OptionState(
            filterId = FilterId.Cities,
            elements = options,
            title = selectedCitiesText,
            firstElement = OptionElement(name = UiText.fromRes(StringResourceIds.anyCity)),
            categoryType = CategoryType.TRIP_OPTIONS,
        )
    }

    /**
     * A list with fewer than two options becomes empty, which leaves a single-airport city with no
     * choices. A header row is added only when firstElementId is given.
     */
    private fun List<OptionElement>.withHeader(firstElementId: Int? = null): List<OptionElement> = when {
        size < 2 -> emptyList()
        else -> buildList {
            firstElementId?.let { resId -> add(OptionElement(name = UiText.fromInt(resId))) }
            addAll(this@withHeader)
        }
    }

    private fun buildRailStationCategory(): OptionState {
        val railStations = filterState.returnRoute.value
        val selectedStations = searchState.details.selectedTransports.value
        val options = when {
            // Rail options exist only when isRzdEnabled. A selected-transport chip can still be
            // added when the flag is off.
            isRzdEnabled -> railStations
                .sortedBy { stationCode -> state.extras.transports[stationCode]?.name }
                .map { stationCode ->
                    OptionElement(
                        name = state.extras.transports[stationCode]?.name?.let { UiText.fromText(it.capitalizeFirstChar()) }
                            ?: UiText.fromRes(StringResourceIds.transportFallback),
                        isSelected = stationCode in selectedStations,
                        transportCode = stationCode,
                    )
                }
            else -> emptyList()
        }
        val selectedStationsTitle = UiText.fromRes(StringResourceIds.transports)
        val selectedTitle = UiText.fromRes(
            StringResourceIds.selectedCount,
            StringResource.fromUiText(selectedStationsTitle),
            StringResource.quantity(selectedStations.size)
        )
        addOrRemoveFilter(
            FilterId.Transport,
            CategoryType.TRIP_OPTIONS,
            selectedTitle,
            selectedStations.isNotEmpty()
        )
        return OptionState(
            filterId = FilterId.Transport,
            elements = options,
            title = selectedStationsTitle,
            firstElement = OptionElement(name = UiText.fromRes(StringResourceIds.anyTransport)),
            categoryType = CategoryType.TRIP_OPTIONS,
        )
    }

    private fun buildStationCategory(): OptionState {
        val stations = filterState.route.value
        val selectedStations = searchState.details.selectedStations.value
        val options = mutableListOf<OptionElement>()
        stations.sortedBy { stationCode -> state.extras.transports[stationCode]?.name }
            .forEach { stationCode ->
                state.extras.transports[stationCode]?.let { station ->
                    options.add(
                        OptionElement(
                            name = UiText.fromText(station.name),
                            isSelected = stationCode in selectedStations,
                            transportCode = stationCode,
                        )
                    )
                }
            }
        val selectedStationsTitle = UiText.fromRes(StringResourceIds.stations)

        val selectedTitle = UiText.fromRes(
            StringResourceIds.selectedCount,
            StringResource.fromUiText(selectedStationsTitle),
            StringResource.quantity(selectedStations.size)
        )
        addOrRemoveFilter(
            FilterId.Stations,
            CategoryType.TRIP_OPTIONS,
            selectedTitle,
            selectedStations.isNotEmpty()
        )
        val entryText = UiText.fromRes(StringResourceIds.anyStation)
        return OptionState(
            filterId = FilterId.Stations,
            elements = options,
            title = selectedStationsTitle,
            firstElement = OptionElement(name = entryText),
            categoryType = CategoryType.TRIP_OPTIONS,
        )
    }

    private fun buildCarrierCategory(): OptionState {
        val selectedCarriers = searchState.details.selectedCarriers.value
        val carriers = filterState.carriers.codes
        // Carriers without an entry in extras are dropped. The chip count still uses every
        // selected code.
        val carrierInfos = carriers.mapNotNull { carrier -> state.extras.carriers[carrier] }
        val selectedCarriersText = UiText.fromRes(StringResourceIds.airlines)
        val options = carrierInfos
            .sortedBy { it.name }
            .map { carrier ->
                OptionElement(
                    name = UiText.fromText(carrier.name),
                    isSelected = carrier.carrierCode in selectedCarriers,
                    carrierCode = carrier.carrierCode,
                )
            }
        val name = UiText.fromRes(
            StringResourceIds.selectedCount,
            StringResource.fromUiText(selectedCarriersText),
            StringResource.quantity(selectedCarriers.size)
        )
        addOrRemoveFilter(
            FilterId.Airlines,
            CategoryType.TRIP_OPTIONS,
            name,
            selectedCarriers.isNotEmpty()
        )
        return OptionState(
            filterId = FilterId.Airlines,
            elements = options,
            title = selectedCarriersText,
            firstElement = OptionElement(name = UiText.fromRes(StringResourceIds.anyAirline)),
            categoryType = CategoryType.TRIP_OPTIONS,
        )
    }

    private fun buildAirportFilter(filterId: FilterId): OptionState {
        val airport: Set<LocationCode>
        val selectedAirport: Set<LocationCode>
        val index: Int
        when (filterId) {
            FilterId.DepartureAirports -> {
                airport = filterState.departureAirports.value
                selectedAirport = searchState.details.selectedAirports.value
                index = 0
            }
            FilterId.ArrivalAirports -> {
                airport = filterState.arrivalAirports.value
                selectedAirport = searchState.details.selectedArrivalAirports.value
                // The arrival airports take their city from the last leg, and the departure
                // airports take it from the first leg.
                index = filterState.tripSpaces.lastIndex
            }
            else -> error("Неверный FilterId для фильтра Аэропортов города")
        }
        val name = getCityName(TripIndex(index), isFirstCity = FilterId.DepartureAirports == filterId)
        val ports = state.extras.ports
        // Airports missing from ports are dropped. The order follows set iteration and is not
        // sorted.
        val options = airport.mapNotNull { option ->
            ports[option]?.let { port ->
                OptionElement(
                    name = UiText.fromText(port.name),
                    isSelected = option in selectedAirport,
                    locationCode = option,
                )
            }
        }
        val title = UiText.fromRes(StringResourceIds.cityAirports, StringResource.fromString(name))
        addOrRemoveFilter(
            filterId,
            CategoryType.TRIP_OPTIONS,
            UiText.fromRes(
                StringResourceIds.selectedCount,
                StringResource.fromUiText(title),
                StringResource.quantity(selectedAirport.size)
            ),
            selectedAirport.isNotEmpty()
        )
        return OptionState(
            filterId = filterId,
            elements = options.withHeader(),
            title = title,
        )
    }

    /**
     * The return value is true if any entry was removed.
     */
    private fun removeFilter(filterId: FilterId): Boolean =
        selectedFilters.removeIf { it.filterId == filterId }

    private fun addFilter(filterId: FilterId, categoryType: CategoryType, title: UiText): Boolean =
        selectedFilters.add(SelectedFilter(filterId, categoryType, title))

    private fun addOrRemoveFilter(
        filterId: FilterId,
        categoryType: CategoryType,
        title: UiText,
        isSelected: Boolean
    ): Boolean {
        return when (isSelected) {
            true -> addFilter(filterId, categoryType, title)
            else -> removeFilter(filterId)
        }
    }

    /**
     * The result is in minutes as returned by DateUtils.minutesBetween, not days. Every slider
     * value built from it is a minute offset.
     */
    private fun daysBetween(startDate: Date, endDate: Date): Float =
        DateUtils.minutesBetween(endDate, startDate).toFloat()

    private fun buildRangeFromStart(startDate: Date, endDate: Date): ClosedFloatingPointRange<Float> =
        0f..daysBetween(startDate, endDate)

    private fun buildTimeRange(
        startDate: Date,
        selectedStartDate: Date,
        selectedEndDate: Date
    ): ClosedFloatingPointRange<Float> =
        daysBetween(startDate, selectedStartDate)..daysBetween(startDate, selectedEndDate)

    /**
     * The span is counted in 30-minute steps minus one and floored at 0. For example, 1440 minutes
     * gives 48 - 1 = 47, 45 minutes gives 0, and 20 minutes gives 0 instead of -1.
     */
    private fun dayCount(startDate: Date, endDate: Date): Int =
        (daysBetween(startDate, endDate) / 30f).toInt().dec().coerceAtLeast(0)

    /**
     * This is the same formula as dayCount, applied to a range. A span under 60 minutes yields 0,
     * which hides the matching section in buildSectionItems.
     */
    private fun dayCountOf(range: ClosedFloatingPointRange<Float>): Int =
        (((range.endInclusive - range.start) / 30f).toInt() - 1).coerceAtLeast(0)

    private companion object
}
