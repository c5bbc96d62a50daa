/*
 * Builds the analytics event labelled "serp.filters.submit" and records only the filters the user
 * changed. Each filter is read from currentState and from initialState. selectDifferent puts a
 * value only when the two differ. The init block adds the query parameters, then the basic,
 * carrier/airport and time filter groups, and finally "search_hash". A selection list whose size
 * equals the size of its matching option collection in filterOptions is reported as a single "ALL"
 * entry instead of individual codes.
 */
package app.serp.events

import analytics4.putSearchDates as addNortaNixParams
import analytics4.putSearchRouteParams as addSearchQueryParams
import app.locale2.DateUtils
import app.params.ReturnParams
import brirotor.sortOptionName
import app.search.model.TripDetails as FilterState
import app.search.model.SearchPage as SearchState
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

class FiltersSubmitEvent(
    searchState: SearchState,
    nortaNixCountDays: Int?,
    searchSessionId: String?
) : ReturnParams() {

    override val label: String
        get() = "serp.filters.submit"

    /**
     * The query comes from extras, not from the state objects compared below.
     */
    private val searchQuery = searchState.extras.searchParams
    private val currentState: FilterState = searchState.primaryOptions
    private val initialState: FilterState = searchState.status
    /**
     * filterOptions supplies the full option counts used to decide when a selection collapses to
     * "ALL".
     */
    private val filterOptions = searchState.request

    private val extras = searchState.extras

    init {
        addSearchQueryParams(searchQuery)
        addNortaNixParams(searchQuery, nortaNixCountDays)

        addBasicFilters()
        addCarrierAndAirportFilters()
        addTimeFilters()

        put("search_hash", searchSessionId)
    }

    private fun addCarrierAndAirportFilters() {
        selectDifferent { it.currencyInfo.airlineCarriersFilter }?.let {
            // Only sizes are compared, not contents. For example, 3 selected out of 3 codes gives
            // [{"value":"ALL"}], while 2 out of 3 gives two code maps.
            put("airlines", if (it.selectedAirlines.size == filterOptions.timeWindow.codes.size) {
                allOptionList()
            } else {
                it.selectedAirlines.map { carrier -> mapOf("value" to carrier.code) }
            }
            )
        }

        selectDifferent { it.currencyInfo.airplaneTypeFilter }?.let {
            put("plane_type", if (it.selectedCodes.size == filterOptions.route.details.size) {
                allOptionList()
            } else {
                // Codes with no entry in extras.transportInfos whose key has the same code are
                // dropped by mapNotNull, so the reported list can be shorter than selectedCodes.
                it.selectedCodes
                    .mapNotNull { transportCode ->
                        extras.transportInfos.entries
                            .find { it.key.code == transportCode.code }?.value?.name
                    }
                    .map { mapOf("value" to it) }
            })
        }

        selectDifferent { it.currencyInfo.firstCityAirportsFilter }?.let {
            put("departure_airports", if (it.selectedAirports.size == filterOptions.fareRules.items.size) {
                allOptionList()
            } else {
                it.selectedAirports.map { airport -> mapOf("value" to airport.code) }
            }
            )
        }

        selectDifferent { it.currencyInfo.secondCityAirportsFilter }?.let {
            put("arrival_airports", if (it.selectedAirports.size == filterOptions.cabin.items.size) {
                allOptionList()
            } else {
                it.selectedAirports.map { airport -> mapOf("value" to airport.code) }
            }
            )
        }

        selectDifferent { it.currencyInfo.transferCitiesFilter }?.let {
            put("transfers_cities", if (it.selectedCities.size == filterOptions.airlines.items.size) {
                allOptionList()
            } else {
                it.selectedCities.map { airport -> mapOf("value" to airport.code) }
            }
            )
        }
    }

    private fun addTimeFilters() {
        // Exactly two segments give one iteration that writes both the "to_" and "back_" keys. Any
        // other count gives one iteration per segment, so three segments produce three iterations.
        val isFullRoundTrip = currentState.fareBreakdown.size == 2
        val tripsCount = if (isFullRoundTrip) 1 else currentState.fareBreakdown.size

        val filters = ArrayList<Map<String, String?>>()
        // Each iteration appends two maps, the earliest bounds first and then the latest bounds,
        // so filters holds 2 × tripsCount entries in that order.
        repeat(tripsCount) { trip ->
            val firstTimeFilters = linkedMapOf<String, String?>()
            val lastTimeFilters = linkedMapOf<String, String?>()

            // A key is written only for a changed range. A missing earliestDate or latestDate is
            // stored as a null value rather than left out.
            selectDifferent { it.fareBreakdown[trip].departureDate }?.let {
                firstTimeFilters["to_departure_time"] = it.earliestDate?.let { date -> DateUtils.formatIsoDateTime(date) }
                lastTimeFilters["to_departure_time"] = it.latestDate?.let { date -> DateUtils.formatIsoDateTime(date) }
            }

            selectDifferent { it.fareBreakdown[trip].arrivalDate }?.let {
                firstTimeFilters["to_arrival_time"] = it.earliestDate?.let { date -> DateUtils.formatIsoDateTime(date) }
                lastTimeFilters["to_arrival_time"] = it.latestDate?.let { date -> DateUtils.formatIsoDateTime(date) }
            }

            // A two-segment search is reported as one round trip with "back" times
            if (isFullRoundTrip && trip == 0) {
                // Segment 1 is read directly here because the two-segment case runs only a single
                // iteration.
                selectDifferent { it.fareBreakdown[1].departureDate }?.let {
                    firstTimeFilters["back_departure_time"] = it.earliestDate?.let { date -> DateUtils.formatIsoDateTime(date) }
                    lastTimeFilters["back_departure_time"] = it.latestDate?.let { date -> DateUtils.formatIsoDateTime(date) }
                }

                selectDifferent { it.fareBreakdown[1].arrivalDate }?.let {
                    firstTimeFilters["back_arrival_time"] = it.earliestDate?.let { date -> DateUtils.formatIsoDateTime(date) }
                    lastTimeFilters["back_arrival_time"] = it.latestDate?.let { date -> DateUtils.formatIsoDateTime(date) }
                }
            }

            filters.add(firstTimeFilters)
            filters.add(lastTimeFilters)
        }

        // If every map is empty or holds only nulls, "time_filters" is put as null instead of a
        // list of empty maps.
        val hasValue = filters.any { it.values.any { value -> value != null } }
        put("time_filters", if (hasValue) filters else null)
    }

    // Returns the current value only when it differs from the initial one
    private fun <T> selectDifferent(selector: (FilterState) -> T) =
        selector(currentState).takeIf { it != selector(initialState) }

    /**
     * Each call builds a new one-element list whose value is "ALL".
     */
    private fun allOptionList() = listOf(
        mapOf("value" to "ALL")
    )

    private fun addBasicFilters() {
        // The sort type is reported through sortOptionName only when carrierInfo changed.
        selectDifferent { it.carrierInfo }
            ?.let { put("sort_type", it.sortOptionName()) }

        selectDifferent { it.currencyInfo.onlyWithBaggageFilter }
            ?.let { put("is_only_baggage_selected", it.enabled) }

        selectDifferent { it.currencyInfo.transportModeFilter }?.let {
            put("transport_type", it.selectedModes.map { mode -> mapOf("value" to mode) })
        }

        // A change to any part of this filter writes all three keys. The two flags are inverted,
        // so nightTransfer = true gives without_night_transfers = false.
        selectDifferent { it.currencyInfo.transferMiscOptionsFilter }?.let {
            put("transfers", it.availableTransferCount)
            put("without_night_transfers", !it.nightTransfer)
            put("without_airport_change", !it.airportChange)
        }

        // Only the width of the range is reported. For example, max 300 and min 60 gives 240.
        selectDifferent { it.currencyInfo.transferDurationFilter }?.let {
            put(
                "transfers_duration",
                (it.maxDuration - it.minDuration)
            )
        }

        selectDifferent { it.currencyInfo.everyTripDurationFilter }?.let {
            put("one_way_duration", it.selectedDuration)
        }

        // This key is put on every submit, changed or not, and is true only for more than two
        // trips.
        put("is_complex_trip", searchQuery.trips.size > 2)
    }
}
