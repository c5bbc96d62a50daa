/*
 * Lists what a ticket check can decode to. Three payload-free states (in progress, unknown, not
 * found) are singletons, and the booked and issued states carry their JSON payloads. The remaining
 * cases hold a BookingStatusJson action or a BookingException. Because the interface is sealed, a
 * when over it must cover all seven cases unless it has an else branch.
 */
package ru.zenvinex.booking.data.network.api

import ru.zenvinex.booking.data.network.model.TicketBookedStateJson
import ru.zenvinex.booking.data.network.model.TicketIssuedStateJson
import ru.zenvinex.booking.data.network.model.booking.BookingStatusJson
import ru.zenvinex.booking.domain.BookingException

sealed interface TicketCheckingResult {
    /**
     * Object cases carry no data, so they are matched with is or == rather than inspected for
     * fields.
     */
    object TicketCheckingInProgress : TicketCheckingResult

    object TicketCheckingUnknown : TicketCheckingResult

    object TicketCheckingNotFound : TicketCheckingResult

    class TicketCheckingBooked(
        val bookedStateJson: TicketBookedStateJson
    ): TicketCheckingResult

    class TicketCheckingIssued(
        val issuedStateJson: TicketIssuedStateJson
    ): TicketCheckingResult

    /**
     * This case holds a booking status, not a ticket state like the booked and issued cases.
     */
    class TicketCheckingAction(
        val action: BookingStatusJson
    ): TicketCheckingResult

    class TicketCheckingError(
        val error: BookingException
    ): TicketCheckingResult
}
