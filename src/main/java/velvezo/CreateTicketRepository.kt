/*
 * Sends a support ticket to the create-ticket endpoint and picks the API method from the request's
 * concrete type.
 */
package velvezo

import hosts.BaseUrlProvider
import io.reactivex.rxjava3.core.Single
import app.response.ApiResponse
import ru.zenvinex.support_form.data.network.model.AdditionalServicesRequest
import ru.zenvinex.support_form.data.network.model.AdditionalTicketRequest
import ru.zenvinex.support_form.data.network.model.BaseCreateTicketRequest
import ru.zenvinex.support_form.data.network.model.PassengerInfoChangeRequest
import ru.zenvinex.support_form.data.network.model.PetTicketRequest

class CreateTicketRepository(
    private val api: VelveZoApi,
    private val urlProvider: BaseUrlProvider
) {

    fun createTicket(request: BaseCreateTicketRequest<*>): Single<ApiResponse> {
        // The relative path is resolved to a full URL on each call.
        val url = urlProvider.provideUrl(VelveZoApi.CREATE_TICKET)
        // This when expression has no else branch, so it compiles only while these four types
        // cover every subtype of BaseCreateTicketRequest. Adding a subtype requires a new branch
        // here.
        return when (request) {
            is AdditionalServicesRequest -> api.createAdditionalServices(url, request)
            is AdditionalTicketRequest -> api.createAdditionalTicket(url, request)
            is PassengerInfoChangeRequest -> api.createPassengerInfoChange(url, request)
            is PetTicketRequest -> api.createPetTicket(url, request)
        }
    }
}
