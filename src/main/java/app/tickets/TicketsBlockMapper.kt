/*
 * Turns ticket blocks from the refund flow into a single record card. All tickets are flattened,
 * and the first ticket, the last ticket and the final outbound ticket drive the route title and
 * date range. Passengers and segments are deduplicated by their indexes. The card reads as a round
 * trip only when two or more distinct tripIndex values appear, and since builders call
 * tickets.first(), an empty ticket list throws.
 */
package app.tickets

import androidx.compose.runtime.toMutableStateList
import app.locale2.DateUtils
import app.refund.navigation.RefundStrings
import app.refund.state.PassengerState
import app.refund.state.RecordCardState
import app.refund.state.RecordState
import app.refund.state.RefundSegment
import text.StringResource
import text.UiText
import refund.PassengerTicket
import refund.TicketsBlock
import refund.TransportType
import travel.AgeGroups
import travel.BirthDate

class TicketsBlockMapper : TicketFormatter() {

    private fun formatRoute(departureCity: String, arrivalCity: String, isRound: Boolean): String {
        // неломанный пробел
        val normalDeparture = departureCity.replace(" ", "\u00A0")
        val normalArrival = arrivalCity.replace(" ", "\u00A0")
        // The space before the dash is non-breaking too, so a line can only wrap after the dash.
        val dash = "\u00A0— "

        // The round form returns to the origin: Moscow and Antalya give "Moscow — Antalya —
        // Moscow".
        return if (isRound) {
            "$normalDeparture$dash$normalArrival$dash$normalDeparture"
        } else {
            "$normalDeparture$dash$normalArrival"
        }
    }

    private fun buildPassengerAge(
        birthday: String,
        departureTime: String,
    ): UiText {
        // The birth date is read from the ticket's ageType field, and the age group is computed
        // against the departure time rather than the current date.
        val birthDate = DateUtils.parseDayMonthYear(birthday)
        checkNotNull(birthDate) { "Неверный формат даты" }

        val flightDate = DateUtils.parseStandardDate(departureTime)
        checkNotNull(flightDate) { "Неверный формат даты" }
        val ageGroup = AgeGroups.toAviaAgeGroup(BirthDate.checkedDate(birthDate), flightDate)

        val passengerType = passengerTypeToResId(ageGroup)

        return UiText.fromRes(passengerType)
    }

    private fun formatRouteTitle(tickets: List<PassengerTicket>, isRound: Boolean): String {
        // The origin is the first ticket's departure city, and the main ticket's arrival supplies
        // the turnaround or final city.
        val mainTicket = findMainTicket(tickets, isRound)
        return formatRoute(
            departureCity = tickets.first().departureCity,
            arrivalCity = mainTicket.arrivalCity,
            isRound = isRound
        )
    }

    private fun formatDates(tickets: List<PassengerTicket>, isRound: Boolean): String {
        val firstDate = formatDate(tickets.first().departureTime)

        return when {
            // Round trips span from the first ticket's departure to the last ticket's arrival.
            !isRound -> firstDate
            else -> "$firstDate — ${formatDate(tickets.last().arrivalTime)}"
        }
    }

    private fun findMainTicket(tickets: List<PassengerTicket>, isRound: Boolean): PassengerTicket {
        // Example: tripIndex 0 holds segments 0 and 1 and tripIndex 1 holds segment 2, so segment
        // 1 is chosen and its arrival is the far point of the trip.
        val firstLeg = tickets.minOf { it.tripIndex }

        val main = tickets
            .filter { it.tripIndex == firstLeg }
            .maxBy { it.segmentIndex }

        // One-way routes use the last ticket instead, though main is still computed first.
        return if (!isRound) tickets.last() else main
    }

    private fun toTicketItem(ticket: PassengerTicket): PassengerState {
        return PassengerState(
            name = formatPassengerName(ticket.passenger),
            age = buildPassengerAge(
                birthday = ticket.ageType,
                departureTime = ticket.departureTime,
            ),
            passengerIndex = ticket.passengerIndex,
            recordLocator = ticket.recordLocator
        )
    }

    /**
     * One row per passengerIndex; the first ticket seen for each passenger supplies the name, age
     * and record locator.
     */
    private fun mapTicketItems(tickets: List<PassengerTicket>): List<PassengerState> =
        tickets
            .distinctBy { it.passengerIndex }
            .map(::toTicketItem)

    private fun buildTicketsBlock(
        tickets: List<PassengerTicket>,
        showPassengers: Boolean,
    ): RecordCardState {
        // The fare class comes from the first ticket only, and a null fareKey becomes an empty
        // string.
        val recordFareKey = tickets.first().fareKey

        val fareClass = StringResource.fromString(recordFareKey ?: "")
        // Two or more distinct tripIndex values switch the title and dates to the
        // round-trip form.
        val body = hasMultipleRoutes(tickets)

        val state = RecordState(
            direction = formatRouteTitle(tickets, body),
            date = formatDates(tickets, body),
            fare = UiText.fromResArg(RefundStrings.fareClassTitle, fareClass),
            passengers = mapTicketItems(tickets).toMutableStateList(),
            segments = buildSegments(tickets),
            transportType = TransportType.AVIA,
            showPassengers = showPassengers
        )

        return RecordCardState(
            outwardState = state
        )
    }

    /**
     * One entry per segmentIndex, each shown as a one-way route with its own departure date.
     */
    private fun buildSegments(tickets: List<PassengerTicket>): List<RefundSegment> =
        tickets
            .distinctBy { it.segmentIndex }
            .map { segment ->
                RefundSegment(
                    direction = formatRoute(
                        departureCity = segment.departureCity,
                        arrivalCity = segment.arrivalCity,
                        isRound = false
                    ),
                    date = formatDate(segment.departureTime)
                )
            }

    private fun hasMultipleRoutes(tickets: List<PassengerTicket>): Boolean {
        return tickets
            .distinctBy { it.tripIndex }
            .size >= 2
    }

    internal fun map(block: List<TicketsBlock>, hasMultipleTickets: Boolean, ruLocale: Boolean): List<RecordCardState> {
        // Every block is merged into one card, so the result always has exactly one element;
        // hasMultipleTickets only sets showPassengers.
        val allTickets = block.flatMap { it.tickets }
        return listOf(
            buildTicketsBlock(allTickets, hasMultipleTickets)
        )
    }
}
