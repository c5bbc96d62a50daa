package app.bind

import app.annotations.a_2
import app.annotations.o_2
import app.annotations.y_2
import qg.v_2
import ru.zenvinex.refund.data.network.model.AvailableActionsJsonResponse
import ru.zenvinex.refund.data.network.model.GroupedTicketsJsonResponse
import ru.zenvinex.refund.data.network.model.HelpdeskBookingAuthRequest
import ru.zenvinex.refund.data.network.model.TicketsJsonResponse

/**
 * Each call posts a HelpdeskBookingAuthRequest to a full URL passed in. The constants below are
 * relative paths that the caller must resolve.
 */
interface HelpcenterApi {

    @o_2
    fun postTickets(
        @y_2 url: String,
        @a_2 request: HelpdeskBookingAuthRequest
    ): v_2<TicketsJsonResponse>

    @o_2
    fun postAvailableActions(
        @y_2 url: String,
        @a_2 request: HelpdeskBookingAuthRequest
    ): v_2<AvailableActionsJsonResponse>

    @o_2
    fun postGroupedTickets(
        @y_2 url: String,
        @a_2 request: HelpdeskBookingAuthRequest
    ): v_2<GroupedTicketsJsonResponse>

    companion object {
        const val TICKETS = "helpcenter/tickets.json"
        const val AVAILABLE_ACTIONS = "helpcenter/available_actions.json"
        // Only the grouped tickets path carries the v2 prefix; the other two have none.
        const val GROUPED_TICKETS = "v2/helpcenter/grouped_tickets.json"
    }

}
