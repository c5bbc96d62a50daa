/*
 * Builds the analytics parameters sent when filters on the search results are submitted. The
 * constructor pulls the search params, a primary-options snapshot and a status snapshot out of the
 * page. Init writes the route, date and session params, then compares the two snapshots field by
 * field. Only fields whose values differ are written, using the primary-options side: first sort,
 * baggage and transport, then per-trip filters under a to_ or back_ prefix. Each per-trip pass
 * also records the names of the filters it wrote in its own filters_changed list.
 */
package app.serp.events

import app.params.ParamsBase
import app.params.ReturnParams
import kotlin.Triple
import app.search.filter3.AirlineFilter
import app.search.filter3.ArrivalTimeFilter
import app.search.filter3.ArrivalsFilter
import app.search.filter3.DepartureTimeFilter
import app.search.filter3.DeparturesFilter
import app.search.filter3.DurationRangeProvider
import app.search.filter3.TransfersCountFilter
import app.search.filter3.TravelTimeFilter
import app.search.model.SearchPage
import app.search.model.TripDetails
import analytics4.putSearchDates as putSearchDatesParams
import analytics4.putSearchRouteParams as putTripParams
import brirotor.sortOptionName
import java.util.LinkedList

class SerpFiltersSubmitEvent(
    searchState: SearchPage,
    nortaNixCountDays: Int?,
    searchSessionId: String?
) : ReturnParams() {

    /**
     * These three properties are declared above init, so they are set before it runs; init reads
     * extras directly and reads both snapshots through selectDifferent.
     */
    private val extras = searchState.extras.searchParams
    private val baseState = searchState.primaryOptions
    private val currentState = searchState.status

    override val label: String get() = "serp.filters.submit"

    init {
        putTripParams(extras)
        putSearchDatesParams(extras, nortaNixCountDays)
        appendSortParams(this)
        put("search_hash", searchSessionId)
    }

    /**
     * Global keys are written once, and the trip filters follow with one pass per prefix.
     */
    private fun appendSortParams(params: ParamsBase) {
        selectDifferent(Companion::getSortType)?.let {
            params.put("sort_type", it.sortOptionName())
        }
        selectDifferent(Companion::isOnlyBaggageSelected)?.let {
            params.put("is_only_baggage_selected", it.enabled)
        }
        selectDifferent(Companion::getTransportType)?.let {
            params.put("transport_type", it.selectedModes)
        }

        // The prefix index doubles as the fareBreakdown index: exactly two trips give to_ at 0 and
        // back_ at 1, while one trip or three and more give only to_ at 0.
        for ((index, prefix) in listOfNotNull("to_", if (extras.trips.size == 2) "back_" else null).withIndex()) {
            appendTripFilters(params, index, prefix)
        }
    }

    // Returns the base state's value when it differs from the current state's, otherwise null
    private fun <T> selectDifferent(extractor: (TripDetails) -> T): T? {
        val value = extractor(baseState)
        val status = extractor(currentState)
        return if (value != status) value else null
    }

    private fun appendTripFilters(params: ParamsBase, tripIndex: Int, prefix: String) {
        // Names are appended in the order the checks below run, and that is the order they appear
        // in filters_changed.
        val filtersChangedList = LinkedList<String>()

        selectDifferent { getTransfers(tripIndex, it) }?.apply {
            addListParam(this, params, filtersChangedList, prefix,
                "transfers") { transfersToParams(it) }
        }

        // The time-related results stay nullable instead of being skipped. The three checks then
        // combine into one time_filters entry, written when at least one of them differs, with
        // null in the slots that did not change.
        selectDifferent { getDepartureTime(tripIndex, it) }.let { departureTime ->
            selectDifferent { getArrivalTime(tripIndex, it) }.let { arrivalTime ->
                selectDifferent { getDuration(tripIndex, it) }.let { duration ->
                    if (listOf(departureTime, arrivalTime, duration).any { it != null }) {
                        addListParam(
                            Triple(departureTime, arrivalTime, duration), params,
                            filtersChangedList, prefix, "time_filters") { timeFiltersToParams(it) }
                    }
                }
            }
        }

        selectDifferent { getDepartureAirports(tripIndex, it) }?.apply {
            addListParam(this, params, filtersChangedList, prefix,
                "departure_airports") { departureAirportsToParams(it) }
        }

        selectDifferent { getArrivalAirports(tripIndex, it) }?.apply {
            addListParam(this, params, filtersChangedList, prefix,
                "arrival_airports") { arrivalAirportsToParams(it) }
        }

        selectDifferent { getAirlines(tripIndex, it) }?.apply {
            addListParam(this, params, filtersChangedList, prefix,
                "airlines") { airlinesToParams(it) }
        }

        // Written on every pass, as an empty list when nothing differed; each name becomes a map
        // with a single filters key.
        params.put("${prefix}filters_changed", filtersChangedList.map { mapOf("filters" to it) })
    }

    companion object {

        private fun getSortType(tripDetails: TripDetails) = tripDetails.carrierInfo

        private fun isOnlyBaggageSelected(tripDetails: TripDetails) =
            tripDetails.currencyInfo.onlyWithBaggage

        private fun getTransportType(tripDetails: TripDetails) =
            tripDetails.currencyInfo.transportModes

        private fun getTransfers(tripIndex: Int, tripDetails: TripDetails) =
            tripDetails.fareBreakdown.get(tripIndex).transfersCount

        private fun getDepartureTime(tripIndex: Int, tripDetails: TripDetails) =
            tripDetails.fareBreakdown.get(tripIndex).departureTime

        private fun getArrivalTime(tripIndex: Int, tripDetails: TripDetails) =
            tripDetails.fareBreakdown.get(tripIndex).arrivalTime

        private fun getDuration(tripIndex: Int, tripDetails: TripDetails) =
            tripDetails.fareBreakdown.get(tripIndex).travelTime

        private fun getDepartureAirports(tripIndex: Int, tripDetails: TripDetails) =
            tripDetails.fareBreakdown.get(tripIndex).departures

        private fun getArrivalAirports(tripIndex: Int, tripDetails: TripDetails) =
            tripDetails.fareBreakdown.get(tripIndex).arrivals

        private fun getAirlines(tripIndex: Int, tripDetails: TripDetails) =
            tripDetails.fareBreakdown.get(tripIndex).airline

        /**
         * Yields a one-element list, which holds null when no count is set.
         */
        private fun transfersToParams(transfers: TransfersCountFilter): Any? =
            listOf(transfers.count?.transferNumber)

        private fun timeFiltersToParams(filters: Triple<DepartureTimeFilter?, ArrivalTimeFilter?, TravelTimeFilter?>): Any? {
            val (departureTime, arrivalTime, duration) = filters
            // Each filter is read as a DurationRangeProvider and turned into the first and last
            // value of its range, so a range 30..120 becomes [30, 120]; an unchanged or rangeless
            // filter maps to null.
            return mapOf(
                "departure_time" to departureTime,
                "arrival_time" to arrivalTime,
                "duration_time" to duration
            ).mapValues { (it.value as DurationRangeProvider?)?.durationRange?.let { range ->
                listOf(range.first, range.last) } }
        }

        /**
         * Each selected departure becomes a map with a single value key; the arrival and airline
         * converters below use the same shape.
         */
        private fun departureAirportsToParams(airports: DeparturesFilter) =
            airports.selectedDepartures.map { mapOf("value" to it) }

        private fun arrivalAirportsToParams(airports: ArrivalsFilter) =
            airports.selectedArrivals.map { mapOf("value" to it) }

        private fun airlinesToParams(airlines: AirlineFilter) =
            airlines.selectedAirlines.map { mapOf("value" to it) }

        /**
         * Puts the converted value under prefix plus name and logs the name in trace, so a call
         * here is the only way a filter reaches filters_changed.
         */
        private fun <T> addListParam(values: T, params: ParamsBase, trace: MutableList<String>,
                                     prefix: String, name: String, toParams: (T) -> Any?) {
            params.put("${prefix}$name", toParams(values))
            trace.add(name)
        }
    }
}
