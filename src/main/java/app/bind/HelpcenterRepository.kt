/*
 * Turns a pair of tokens into help-center requests. Each method resolves a fixed relative path
 * through BaseUrlProvider, wraps both tokens in HelpdeskBookingAuthRequest and returns the api's
 * Single unchanged. The repository keeps no state of its own beyond the two injected
 * collaborators, so the methods can be called in any order.
 */
package app.bind

import hosts.BaseUrlProvider
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.refund.data.network.model.AvailableActionsJsonResponse
import ru.zenvinex.refund.data.network.model.GroupedTicketsJsonResponse
import ru.zenvinex.refund.data.network.model.HelpdeskBookingAuthRequest
import ru.zenvinex.refund.data.network.model.TicketsJsonResponse

class HelpcenterRepository(
    private val api: HelpcenterApi,
    private val urlProvider: BaseUrlProvider,
) {

    /**
     * authToken and token go into the request's auth and booking token fields. All three
     * methods use the same mapping.
     */
    fun getAvailableActions(
        authToken: String,
        token: String
    ): Single<AvailableActionsJsonResponse> {
        // The URL is resolved on every call, so whatever base the provider returns at that moment
        // is the one used.
        return api.postAvailableActions(
            url = urlProvider.provideUrl("helpcenter/available_actions.json"),
            request = HelpdeskBookingAuthRequest(
                authToken = authToken,
                bookingToken = token
            )
        )
    }

    /**
     * Same token mapping as getAvailableActions, but the response is the grouped form of the
     * tickets.
     */
    fun getGroupedTickets(
        authToken: String,
        token: String
    ): Single<GroupedTicketsJsonResponse> {
        // Only this path carries the v2 prefix; the other two help-center paths have none.
        return api.postGroupedTickets(
            url = urlProvider.provideUrl("v2/helpcenter/grouped_tickets.json"),
            request = HelpdeskBookingAuthRequest(
                authToken = authToken,
                bookingToken = token
            )
        )
    }

    fun getTickets(
        authToken: String,
        token: String
    ): Single<TicketsJsonResponse> {
        // Uses the same request shape as the other two methods, so only the path and response type
        // tell the calls apart.
        return api.postTickets(
            url = urlProvider.provideUrl("helpcenter/tickets.json"),
            request = HelpdeskBookingAuthRequest(
                authToken = authToken,
                bookingToken = token
            )
        )
    }

}
