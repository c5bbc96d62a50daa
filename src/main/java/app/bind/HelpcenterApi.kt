/*
 * Declares Retrofit POST calls for help-center data. Each call takes a full URL at call time and a
 * body carrying auth and booking tokens, and emits one RxJava result. The companion holds the
 * relative paths for those calls.
 */
package app.bind

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.refund.data.network.model.AvailableActionsJsonResponse
import ru.zenvinex.refund.data.network.model.GroupedTicketsJsonResponse
import ru.zenvinex.refund.data.network.model.HelpdeskBookingAuthRequest
import ru.zenvinex.refund.data.network.model.TicketsJsonResponse

interface HelpcenterApi {

    @POST
    fun postTickets(
        @Url url: String,
        @Body request: HelpdeskBookingAuthRequest
    ): Single<TicketsJsonResponse>

    @POST
    fun postAvailableActions(
        @Url url: String,
        @Body request: HelpdeskBookingAuthRequest
    ): Single<AvailableActionsJsonResponse>

    @POST
    fun postGroupedTickets(
        @Url url: String,
        @Body request: HelpdeskBookingAuthRequest
    ): Single<GroupedTicketsJsonResponse>

    companion object {
        const val TICKETS = "helpcenter/tickets.json"
        const val AVAILABLE_ACTIONS = "helpcenter/available_actions.json"
        const val GROUPED_TICKETS = "v2/helpcenter/grouped_tickets.json"
    }

}
