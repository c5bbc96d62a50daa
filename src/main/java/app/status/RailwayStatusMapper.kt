package app.status

import app.ticketstatus.RailwayTicketStatus
import ru.zenvinex.api.account.model.booking_get.RailwayPassengerTicketStatusJson

/**
 * A railway ticket's status as the booking gives it to the state of its places that the
 * passenger's ticket list shows; a missing status is UNKNOWN.
 */
class RailwayStatusMapper {

    fun map(status: RailwayPassengerTicketStatusJson?): RailwayTicketStatus =
        RailwayTicketStatus.entries.firstOrNull { it.name == status?.name } ?: RailwayTicketStatus.UNKNOWN
}
