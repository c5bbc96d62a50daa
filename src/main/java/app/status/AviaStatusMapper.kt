package app.status

import app.ticketstatus.AviaTicketStatus

/**
 * A flight ticket's status as the booking gives it ("issued", "voided" …) to the state the
 * passenger's ticket list shows; a missing or unknown status is UNKNOWN.
 */
class AviaStatusMapper {

    fun map(status: String?): AviaTicketStatus =
        AviaTicketStatus.entries.firstOrNull { it.name.equals(status, ignoreCase = true) } ?: AviaTicketStatus.UNKNOWN
}
