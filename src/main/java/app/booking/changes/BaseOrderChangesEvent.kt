/*
 * Fills the analytics parameters of an order-changes event during construction: account id, email,
 * the ticket response flattened through its analytics mapping, and a changes list. Order changes
 * and schedule changes are each turned into one string-keyed map per change, holding a change_type
 * and fields chosen by the kind of change. Order-change date and time text is reparsed and written
 * as ISO date-time, while schedule-change times are passed through unchanged. Subclasses supply
 * the label and may add more parameters in their own init, which runs after this one.
 */
package app.booking.changes

import analytics.mapping.toAnalyticsMap
import analytics.mapping.toAnalyticsModel
import app.locale2.DateUtils
import app.params.ReturnParams
import orderchanges.ArrivalTimeChange
import orderchanges.CancellationChange
import orderchanges.DepartureTimeChange
import orderchanges.ExchangeOffer
import orderchanges.OrderChange
import orderchanges.OrderChanges
import orderchanges.PlaneTypeChange
import orderchanges.TerminalChange
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.booking.model.ScheduleChange

abstract class BaseOrderChangesEvent(
    response: BaseTicketResponse,
    orderChanges: OrderChanges?,
    accountId: String,
    scheduleChanges: List<ScheduleChange>?
) : ReturnParams() {

    /**
     * Joins date and time with a space and parses the result with the day-month-year pattern
     * below; when parsing fails it returns null, so the caller stores the key with a null value
     * rather than leaving it out.
     */
    private fun formatDateTime(date: String, time: String): String? {
        val dateTime = date + " " + time
        val parsedDateTime = DateUtils.parseOrNull(dateTime, ORDER_CHANGES_DATETIME_FORMAT)
        return parsedDateTime?.let { DateUtils.formatIsoDateTime(it) }
    }

    /**
     * Only the first new trip is recorded; with an empty newTrips list just old_flight_number and
     * is_transfer_available are set.
     */
    private fun putFlightChange(changeParams: MutableMap<String, @JvmSuppressWildcards Any?>, change: ExchangeOffer) {
        changeParams["old_flight_number"] = change.oldTrip.flightNumber
        change.newTrips.firstOrNull()?.let { newTrip ->
            changeParams["new_flight_number"] = newTrip.flightNumber
            changeParams["city_departure_code"] = newTrip.departureCityCode
            // Airport codes are null when the trip has no airport object.
            changeParams["airport_departure_code"] = newTrip.departureAirport?.code
            changeParams["shown_departure_datetime"] =
                formatDateTime(newTrip.departureDate, newTrip.departureTime)
            changeParams["city_arrival_code"] = newTrip.arrivalCityCode
            changeParams["airport_arrival_code"] = newTrip.arrivalAirport?.code
            changeParams["shown_arrival_datetime"] =
                formatDateTime(newTrip.arrivalDate, newTrip.arrivalTime)
        }
        // Stored inverted, so a true isTransferUnavailable is reported as is_transfer_available =
        // false.
        changeParams["is_transfer_available"] = !change.isTransferUnavailable
    }

    /**
     * Maps each schedule change to one map keyed by change_type (the enum name). CHANGE reports
     * data.flight as the new flight, CANCEL reports it as the old flight, and REPLACE reports
     * oldFlight and flight as old and new.
     */
    private fun mapScheduleChanges(changes: List<ScheduleChange>): List<Map<String, String>> {
        val destList = mutableListOf<Map<String, String>>()
        for (change in changes) {
            val changeParams = mutableMapOf<String, String>()

            changeParams["change_type"] = change.changeType.name
            when (change.changeType) {
                ScheduleChange.ChangeType.CHANGE -> {
                    changeParams["new_flight_number"] = change.data.flight
                    changeParams["shown_departure_datetime"] =
                        change.data.departureTime
                    changeParams["shown_arrival_datetime"] = change.data.arrivalTime
                    changeParams["airport_departure_code"] =
                        change.data.departureAirport
                    changeParams["airport_arrival_code"] =
                        change.data.arrivalAirport
                }

                ScheduleChange.ChangeType.REPLACE -> {
                    changeParams["old_flight_number"] = change.data.oldFlight
                    changeParams["new_flight_number"] = change.data.flight
                    changeParams["shown_departure_datetime"] =
                        change.data.departureTime
                    changeParams["shown_arrival_datetime"] = change.data.arrivalTime
                    changeParams["airport_departure_code"] =
                        change.data.departureAirport
                    changeParams["airport_arrival_code"] =
                        change.data.arrivalAirport
                }

                ScheduleChange.ChangeType.CANCEL -> {
                    changeParams["old_flight_number"] = change.data.flight
                    changeParams["shown_departure_datetime"] =
                        change.data.departureTime
                    changeParams["shown_arrival_datetime"] = change.data.arrivalTime
                    changeParams["airport_departure_code"] =
                        change.data.departureAirport
                    changeParams["airport_arrival_code"] =
                        change.data.arrivalAirport
                }
            }
            destList.add(changeParams)
        }
        return destList
    }

    /**
     * Maps each order change to one map whose change_type comes from getChangeTypeName. Route
     * cities are set for every kind except ExchangeOffer, which takes its fields from the first
     * new trip.
     */
    private fun mapOrderChanges(changes: List<OrderChange>): List<Map<String, Any?>> {
        val destList = mutableListOf<Map<String, Any?>>()
        for (change in changes) {
            val changeParams = mutableMapOf<String, Any?>()

            changeParams["change_type"] = getChangeTypeName(change)
            when (change) {
                is ArrivalTimeChange -> {
                    changeParams["city_departure_code"] = change.departureCityCode
                    changeParams["city_arrival_code"] = change.arrivalCityCode
                    // The arrival and departure cases both read change.date and change.time but
                    // write them under different keys.
                    changeParams["shown_arrival_datetime"] = formatDateTime(
                        change.date,
                        change.time
                    )
                    changeParams["is_transfer_available"] = !change.isTransferUnavailable
                }

                is DepartureTimeChange -> {
                    changeParams["city_departure_code"] = change.departureCityCode
                    changeParams["city_arrival_code"] = change.arrivalCityCode
                    changeParams["shown_departure_datetime"] =
                        formatDateTime(change.date, change.time)
                    changeParams["is_transfer_available"] = !change.isTransferUnavailable
                }

                is PlaneTypeChange -> {
                    changeParams["city_departure_code"] = change.departureCityCode
                    changeParams["city_arrival_code"] = change.arrivalCityCode
                    changeParams["new_plane_type"] = change.planeType
                }

                is TerminalChange -> {
                    changeParams["city_departure_code"] = change.departureCityCode
                    changeParams["city_arrival_code"] = change.arrivalCityCode
                    changeParams["shown_terminal"] = change.terminal
                }

                is CancellationChange -> {
                    changeParams["city_departure_code"] = change.departureCityCode
                    changeParams["city_arrival_code"] = change.arrivalCityCode
                }

                is ExchangeOffer -> putFlightChange(changeParams, change)
            }
            destList.add(changeParams)
        }
        return destList
    }

    private fun getChangeTypeName(change: OrderChange): String {
        // This when is used as an expression without an else branch, so every OrderChange subtype
        // needs a branch here and a new subtype will not compile until one is added.
        return when (change) {
            is ArrivalTimeChange -> "new_arrival_time"
            is DepartureTimeChange -> "new_departure_time"
            is PlaneTypeChange -> "new_plane_type"
            is TerminalChange -> "new_terminal"
            is ExchangeOffer -> "exchange_offered"
            is CancellationChange -> "cancellation"
        }
    }

    init {
        addParam("account_id", accountId)
        // A null details object or null email is turned into the text "null", not a missing value.
        addParam("email", response.details?.email.toString())
        val responseModel = response.toAnalyticsModel(null)
        val responseMap = responseModel.toAnalyticsMap()
        // The flattened response fields go in after account_id and email, so how a clash with
        // those keys ends depends on addParams.
        addParams(responseMap)
        // Both lines write the key changes, schedule changes second, so which list remains depends
        // on how addParam treats a repeated key; a null list is passed as null.
        addParam("changes", orderChanges?.changes?.let { changes -> mapOrderChanges(changes) })
        addParam("changes", scheduleChanges?.let { changes -> mapScheduleChanges(changes) })
    }

    companion object {
        /**
         * Expects a full month name, for example "14:30" joined after a date written in that form.
         */
        private const val ORDER_CHANGES_DATETIME_FORMAT = "d MMMM yyyy HH:mm"
    }
}
