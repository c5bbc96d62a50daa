/*
 * Fills shared event parameters from the search form's UI state. putRouteSummary writes the first
 * segment's departure, the last segment's arrival, dates, traveller counts and cabin.
 * putComplexTrips passes one map per segment to ComplexTripAnalytics. Codes or dates that are
 * missing become the EMPTY_VALUE string.
 */
package search.form2

import analytics4.ComplexTripAnalytics
import analytics4.TripAnalytics
import app.locale2.DateUtils
import app.params.ParamsBase
import search.state.SearchUiState

/**
 * Stands in for any missing location code or date in the sent values.
 */
private const val EMPTY_VALUE = "invalid input"

internal fun putComplexTrips(params: ParamsBase, state: SearchUiState) {
    val complexTripParams = buildComplexTrips(state)
    ComplexTripAnalytics.putComplexTrip(
        params = params,
        oneWay = state.isOneWay,
        complexTripParams = complexTripParams,
    )
}

internal fun putRouteSummary(params: ParamsBase, state: SearchUiState) {
    buildRouteSummary(params, state)
}

/**
 * Yields one string map per segment when isOneWay is true and an empty list otherwise; trip_index
 * counts from 1, so three segments give 1, 2, 3.
 */
private fun buildComplexTrips(state: SearchUiState): List<Map<String, String>> =
    if (state.isOneWay) {
        state.segments.mapIndexed { index, segment ->
            mapOf(
                "trip_index" to (index + 1).toString(),
                "departure_iata_code" to (segment.departure?.code?.code ?: EMPTY_VALUE),
                "arrival_iata_code" to (segment.arrival?.code?.code ?: EMPTY_VALUE),
                "departure_date" to (segment.date?.startDate?.toDate()?.let(DateUtils::formatIsoDateTime) ?: EMPTY_VALUE),
            )
        }
    } else {
        emptyList()
    }

private fun buildRouteSummary(params: ParamsBase, state: SearchUiState) {
    val complexTrip = !state.isOneWay
    // first() and last() throw on an empty list, so state.segments must hold at least one segment.
    val departureCode = state.segments.first().departure?.code?.code ?: EMPTY_VALUE
    val arrivalCode = state.segments.last().arrival?.code?.code ?: EMPTY_VALUE
    val departureDate = state.segments.first().date?.startDate?.toDate()
    // The last segment's start date is the return date only when isOneWay is false; with a single
    // segment, departure and return share one date.
    val returnDate = if (complexTrip) {
        state.segments.last().date?.startDate?.toDate()
    } else {
        null
    }

    TripAnalytics.putRouteDetails(
        params = params,
        departureCode = departureCode,
        arrivalCode = arrivalCode,
        departureDate = departureDate,
        returnDate = returnDate,
        passengersAdults = state.travellers.adults,
        passengersChildren = state.travellers.children,
        passengersInfantsWithoutSeats = state.travellers.infants,
        passengersInfantsWithSeats = state.travellers.infantsWithSeat,
        cabinClass = state.cabin.value,
    )
}
