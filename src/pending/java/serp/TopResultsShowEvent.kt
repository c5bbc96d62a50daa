package serp

import analytics4.putSearchDates
import analytics4.putSearchRouteParams
import app.locale2.DateUtils
import app.search.filter3.AirlineCarriersFilter
import app.search.filter3.AirplaneTypeFilter
import app.search.filter3.ArrivalDateFilter
import app.search.filter3.DepartureDateFilter
import app.search.filter3.EveryTripDurationFilter
import app.search.filter3.FirstCityAirportsFilter
import app.search.filter3.OnlyWithBaggageFilter
import app.search.filter3.SecondCityAirportsFilter
import app.search.filter3.TransferCitiesFilter
import app.search.filter3.TransferDurationFilter
import app.search.filter3.TransferMiscOptionsFilter
import app.search.filter3.TransportModeFilter
import app.search.model.SearchExtras
import app.search.model.SearchPage
import app.search.model.TripDetails
import app.search.query.SearchQuery
import brirotor.sortOptionName
import app.search.filter3.transportModeFilter
import app.search.filter3.airlineCarriersFilter
import app.search.filter3.airplaneTypeFilter
import app.search.filter3.onlyWithBaggageFilter
import app.search.filter3.transferDurationFilter
import app.search.filter3.transferMiscOptionsFilter
import app.search.filter3.firstCityAirportsFilter
import app.search.filter3.secondCityAirportsFilter
import app.search.filter3.transferCitiesFilter
import app.search.filter3.everyTripDurationFilter

/**
 * Only the first ten variant groups go into the base sections, and a search with exactly one trip
 * counts as one-way there.
 */
class TopResultsShowEvent(
    searchState: SearchPage,
    nortaNixCountDays: Int?,
    advertisements: List<String>,
    searchSessionId: String?,
) : SerpEventBase(
    searchState.primaryOptions.fareDetails.take(10),
    searchState.extras.searchParams.trips.size == 1,
    advertisements,
) {
    /**
     * These fields must stay above the init block because initializers run in textual order, so
     * the calls below would otherwise see them unset. The base class init has already run by now
     * and cannot use them.
     */
    private val currentSearch: TripDetails = searchState.primaryOptions
    private val originalSearch: TripDetails = searchState.status
    private val searchOptions: SearchQuery = searchState.extras.searchParams
    private val searchExtras: SearchExtras = searchState.extras

    override val label: String
        get() = "serp.top_results.show"

    init {
        putSearchRouteParams(searchOptions)
        putSearchDates(
            searchOptions,
            nortaNixCountDays,
        )
        put("is_serp_filtered", searchState.isLoading)
        put("active_filters", buildActiveFilters())
        put(
            "sorting_type",
            searchState.primaryOptions.carrierInfo.sortOptionName(),
        )
        // This is null when there are no groups or the first group has no variants.
        put(
            "currency",
            searchState.primaryOptions.fareDetails.firstOrNull()
                ?.variants?.firstOrNull()?.price?.currency,
        )
        put("search_hash", searchSessionId)
    }

    /**
     * Keys keep insertion order. Each key is present only when its selected value differs from the
     * original search and is not null.
     */
    private fun buildActiveFilters(): List<Map<String, Any?>> {
        val filters = linkedMapOf<String, Any?>().apply {
            putFilter<OnlyWithBaggageFilter>(
                ::selectBaggageFilter.selectChanged(),
                "is_only_baggage_selected",
                ::baggageOnlyValue,
            )
            putFilter<TransportModeFilter>(
                ::selectTransportType.selectChanged(),
                "transport_type",
                ::transportTypeValue,
            )
            putFilter<AirplaneTypeFilter>(
                ::selectPlaneType.selectChanged(),
                "plane_type",
                ::planeTypeNames,
            )
            putFilter<TransferCitiesFilter>(
                ::selectTransfersCities.selectChanged(),
                "transfers_cities",
                ::transferCityCodes,
            )
            putFilter<TransferDurationFilter>(
                ::selectTransferDuration.selectChanged(),
                "transfers_duration",
                ::transferDurationMinutes,
            )
            // All three TransferMiscOptionsFilter entries compare the whole filter object, so
            // changing any one of its options reports all three keys.
            putFilter<TransferMiscOptionsFilter>(
                ::selectTransfers.selectChanged(),
                "transfers",
                ::transfersValue,
            )
            putFilter<TransferMiscOptionsFilter>(
                ::selectAirportChange.selectChanged(),
                "without_airport_change",
                ::airportChangeValue,
            )
            putFilter<TransferMiscOptionsFilter>(
                ::selectNightTransfers.selectChanged(),
                "without_night_transfers",
                ::nightTransfersValue,
            )
            putFilter<EveryTripDurationFilter>(
                ::selectOneWayDuration.selectChanged(),
                "one_way_duration",
                ::oneWayDurationValue,
            )
            putFilter<FirstCityAirportsFilter>(
                ::selectDepartureAirports.selectChanged(),
                "departure_airports",
                ::departureAirportCodes,
            )
            putFilter<SecondCityAirportsFilter>(
                ::selectArrivalAirports.selectChanged(),
                "arrival_airports",
                ::arrivalAirportCodes,
            )
            putFilter<AirlineCarriersFilter>(
                ::selectAirlines.selectChanged(),
                "airlines",
                ::airlineCodes,
            )
            // Time filters always come after every other filter.
            putAll(buildTimeFilters())
        }
        // Each entry becomes a map with a name and a value, such as name transfers_cities with a
        // list of city codes.
        return filters.map { (name, value) -> mapOf("name" to name, "value" to value) }
    }

    private fun buildTimeFilters(): Map<String, Any?> {
        val filters: MutableMap<String, Any?> = linkedMapOf()
        val toDepartureTime = ::selectOutboundDepartureRange.selectChanged()
        val toArrivalTime = ::selectOutboundArrivalRange.selectChanged()
        // If only one side of the pair changed, both are still reported, and the unchanged side is
        // null.
        if (listOf(toDepartureTime, toArrivalTime).any { it != null }) {
            filters.putPairFilter(
                Pair(toDepartureTime, toArrivalTime),
                "to_time_filters",
                ::formatToTimeFilter,
            )
        }

        // The return leg is read only for a two-trip search, since fareBreakdown[1] is indexed
        // directly.
        if (searchOptions.trips.size == 2) {
            val backDepartureTime = ::selectReturnDepartureRange.selectChanged()
            val backArrivalTime = ::selectReturnArrivalRange.selectChanged()
            if (listOf(backDepartureTime, backArrivalTime).any { it != null }) {
                filters.putPairFilter(
                    Pair(backDepartureTime, backArrivalTime),
                    "back_time_filters",
                    ::formatBackTimeFilter,
                )
            }
        }
        return filters
    }

    private fun selectBaggageFilter(it: TripDetails) =
        it.currencyInfo.onlyWithBaggageFilter

    private fun baggageOnlyValue(it: OnlyWithBaggageFilter) =
        it.enabled

    private fun selectTransferDuration(it: TripDetails) =
        it.currencyInfo.transferDurationFilter

    /**
     * This is the width of the range, so min 60 and max 240 give 180.
     */
    private fun transferDurationMinutes(it: TransferDurationFilter) =
        it.maxDuration - it.minDuration

    private fun selectTransfers(it: TripDetails) =
        it.currencyInfo.transferMiscOptionsFilter

    private fun transfersValue(it: TransferMiscOptionsFilter) =
        it.availableTransferCount

    private fun selectAirportChange(it: TripDetails) =
        it.currencyInfo.transferMiscOptionsFilter

    /**
     * The value is inverted to match the without_ key, so it is true when airportChange is false.
     */
    private fun airportChangeValue(it: TransferMiscOptionsFilter) =
        !it.airportChange

    private fun selectNightTransfers(it: TripDetails) =
        it.currencyInfo.transferMiscOptionsFilter

    /**
     * The value is inverted in the same way, so it is true when nightTransfer is false.
     */
    private fun nightTransfersValue(it: TransferMiscOptionsFilter) =
        !it.nightTransfer

    private fun selectOneWayDuration(it: TripDetails) =
        it.currencyInfo.everyTripDurationFilter

    private fun oneWayDurationValue(it: EveryTripDurationFilter) =
        it.selectedDuration

    private fun selectTransportType(it: TripDetails) =
        it.currencyInfo.transportModeFilter

    private fun transportTypeValue(it: TransportModeFilter) =
        it.selectedModes

    private fun selectPlaneType(it: TripDetails) =
        it.currencyInfo.airplaneTypeFilter

    /**
     * Each selected code must match a key in transportInfos, since first throws when none does. A
     * matched key with no name gives an empty string.
     */
    private fun planeTypeNames(it: AirplaneTypeFilter) =
        it.selectedCodes.map { selectedCode ->
            searchExtras.transportInfos
                .keys
                .first { searchCode -> searchCode.code == selectedCode.code }
                .let { searchCode -> searchExtras.transportInfos[searchCode]?.name.orEmpty() }
        }

    private fun selectTransfersCities(it: TripDetails) =
        it.currencyInfo.transferCitiesFilter

    private fun transferCityCodes(it: TransferCitiesFilter) =
        it.selectedCities.map { city -> city.code }

    private fun selectDepartureAirports(it: TripDetails) =
        it.currencyInfo.firstCityAirportsFilter

    private fun departureAirportCodes(it: FirstCityAirportsFilter) =
        it.selectedAirports.map { airport -> airport.code }

    private fun selectArrivalAirports(it: TripDetails) =
        it.currencyInfo.secondCityAirportsFilter

    private fun arrivalAirportCodes(it: SecondCityAirportsFilter) =
        it.selectedAirports.map { airport -> airport.code }

    private fun selectAirlines(it: TripDetails) =
        it.currencyInfo.airlineCarriersFilter

    private fun airlineCodes(it: AirlineCarriersFilter) =
        it.selectedAirlines.map { airline -> airline.code }

    /**
     * The outbound selectors need at least one fareBreakdown entry in both the current and the
     * original search.
     */
    private fun selectOutboundDepartureRange(it: TripDetails) =
        it.fareBreakdown[0].departureDate

    private fun selectOutboundArrivalRange(it: TripDetails) =
        it.fareBreakdown[0].arrivalDate

    private fun selectReturnDepartureRange(it: TripDetails) =
        it.fareBreakdown[1].departureDate

    private fun selectReturnArrivalRange(it: TripDetails) =
        it.fareBreakdown[1].arrivalDate

    // Value from the current search, or null when it equals the original search's value.
    private fun <T> (TripDetails.() -> T).selectChanged() =
        this(currentSearch).takeIf { currentValue ->
            currentValue != this(originalSearch)
        }

    private fun MutableMap<String, Any?>.putPairFilter(
        value: Pair<DepartureDateFilter?, ArrivalDateFilter?>,
        name: String,
        transform: (Pair<DepartureDateFilter?, ArrivalDateFilter?>) -> List<String>,
    ) {
        put(name, transform(value))
    }

    /**
     * A null value, whether unchanged or absent, adds no entry.
     */
    private fun <T> MutableMap<String, Any?>.putFilter(
        value: T?,
        name: String,
        transform: (T) -> Any,
    ) {
        if (value == null) {
            return
        }
        put(name, transform(value))
    }

    private fun formatToTimeFilter(filters: Pair<DepartureDateFilter?, ArrivalDateFilter?>): List<String> {
        val (departureFilter, arrivalFilter) = filters
        val departureTime = mapOf(
            "to_departure_time" to listOf(
                departureFilter?.earliestDate?.let(DateUtils::formatIsoDateTime),
                departureFilter?.latestDate?.let(DateUtils::formatIsoDateTime),
            )
        )
        val arrivalTime = mapOf(
            "to_arrival_time" to listOf(
                arrivalFilter?.earliestDate?.let(DateUtils::formatIsoDateTime),
                arrivalFilter?.latestDate?.let(DateUtils::formatIsoDateTime),
            )
        )
        // This always gives two strings, departure then arrival. A null filter or date prints as
        // null, so an unchanged departure side gives "to_departure_time null,null".
        return (departureTime + arrivalTime).map { (name, range) ->
            "$name ${range.joinToString(",")}"
        }
    }

    private fun formatBackTimeFilter(filters: Pair<DepartureDateFilter?, ArrivalDateFilter?>): List<String> {
        val (departureFilter, arrivalFilter) = filters
        val departureTime = mapOf(
            "back_departure_time" to listOf(
                departureFilter?.earliestDate?.let(DateUtils::formatIsoDateTime),
                departureFilter?.latestDate?.let(DateUtils::formatIsoDateTime),
            )
        )
        val arrivalTime = mapOf(
            "back_arrival_time" to listOf(
                arrivalFilter?.earliestDate?.let(DateUtils::formatIsoDateTime),
                arrivalFilter?.latestDate?.let(DateUtils::formatIsoDateTime),
            )
        )
        return (departureTime + arrivalTime).map { (name, range) ->
            "$name ${range.joinToString(",")}"
        }
    }
}
