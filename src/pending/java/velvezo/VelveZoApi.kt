package velvezo

import app.annotations.a_2
import app.annotations.o_2
import app.annotations.y_2
import qg.v_2
import app.response.ApiResponse
import ru.zenvinex.support_form.data.network.model.AdditionalServicesRequest
import ru.zenvinex.support_form.data.network.model.AdditionalTicketRequest
import ru.zenvinex.support_form.data.network.model.PassengerInfoChangeRequest
import ru.zenvinex.support_form.data.network.model.PetTicketRequest

/**
 * All four ticket kinds use the same URL; only the request body type differs.
 */
interface VelveZoApi {

    companion object {
        /**
         * Relative path; the repository resolves it through BaseUrlProvider and passes the full
         * URL to every method.
         */
        const val CREATE_TICKET = "helpcenter/create_ticket.json"
    }

    @o_2
    fun createPetTicket(
        @y_2 url: String,
        @a_2 passengersData: PetTicketRequest
    ): v_2<ApiResponse>

    @o_2
    fun createAdditionalTicket(
        @y_2 url: String,
        @a_2 fileIds: AdditionalTicketRequest
    ): v_2<ApiResponse>

    @o_2
    fun createAdditionalServices(
        @y_2 url: String,
        @a_2 servicesData: AdditionalServicesRequest
    ): v_2<ApiResponse>

    @o_2
    fun createPassengerInfoChange(
        @y_2 url: String,
        @a_2 request: PassengerInfoChangeRequest
    ): v_2<ApiResponse>
}
